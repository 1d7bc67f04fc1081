// Stand-in for the host's BannerAd: the view that the host puts on screen for a banner.
package com.leyun.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerAd extends FrameLayout {
    public BannerAd(Context context) {
        super(context);
    }
}
