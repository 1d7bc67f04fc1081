// Stand-in for the ad network SDK's MMAdBanner, with no network: it loads like MMAdTemplate, into the
// config's banner container, and hands back an ad that shows like a template ad.
package com.xiaomi.ad.mediation.bannermimo;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.template.MMAdTemplate;

public class MMAdBanner {
    private final String placementId;

    public MMAdBanner(Activity activity, String placementId) {
        this.placementId = placementId;
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        MMAdTemplate.load(placementId, config.bannerContainer, listener);
    }

    public interface BannerAdListener extends MMAdTemplate.TemplateAdListener {
    }
}
