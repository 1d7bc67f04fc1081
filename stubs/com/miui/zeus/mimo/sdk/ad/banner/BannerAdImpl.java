// Stand-in for the ad network SDK's BannerAdImpl: holds the fields that AdInfoReader reads.
package com.miui.zeus.mimo.sdk.ad.banner;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

public class BannerAdImpl {
    public BaseAdInfo mCurrentAdInfo;
    public String mUpId;
}
