// Stand-in for the ad network SDK's InterstitialAdImpl: holds the fields that AdInfoReader reads.
package com.miui.zeus.mimo.sdk.ad.interstitial;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

public class InterstitialAdImpl {
    public BaseAdInfo mAdInfo;
    public String mUpId;
}
