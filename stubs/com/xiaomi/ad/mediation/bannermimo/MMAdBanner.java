// Stand-in for the ad network SDK's MMAdBanner, with no network: a load with a placement id hands back, on
// the main thread, an ad bound to the config's banner container, shown like a template ad; an empty id fails.
package com.xiaomi.ad.mediation.bannermimo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {
    private final String placementId;

    public MMAdBanner(Activity activity, String placementId) {
        this.placementId = placementId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onBannerAdLoadError(new MMAdError(MMAdTemplate.ERROR_EMPTY_PLACEMENT, "-1", "empty placement id"));
            } else {
                listener.onBannerAdLoaded(Collections.singletonList(new MMTemplateAd(config.bannerContainer)));
            }
        });
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMTemplateAd> ads);

        void onBannerAdLoadError(MMAdError error);
    }
}
