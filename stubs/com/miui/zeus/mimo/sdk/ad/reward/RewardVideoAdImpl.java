// Stand-in for the ad network SDK's RewardVideoAdImpl: holds the fields that AdInfoReader reads.
package com.miui.zeus.mimo.sdk.ad.reward;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

public class RewardVideoAdImpl {
    public BaseAdInfo mAdInfo;
    public String mId;
    public String mUpId;
}
