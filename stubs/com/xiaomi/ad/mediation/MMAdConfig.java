// Stand-in for the ad network SDK's MMAdConfig: what a load asks for and where the ad is to be shown.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public ViewGroup templateContainer;
    public ViewGroup bannerContainer;
    public Activity bannerActivity;

    public void setTemplateContainer(ViewGroup container) {
        templateContainer = container;
    }

    public void setBannerContainer(ViewGroup container) {
        bannerContainer = container;
    }

    public void setBannerActivity(Activity activity) {
        bannerActivity = activity;
    }
}
