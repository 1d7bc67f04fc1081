// Stand-in for the ad network SDK's MMAdTemplate, with no network: a load with a placement id hands back,
// on the main thread, a template ad bound to the config's template container; an empty id fails.
package com.xiaomi.ad.mediation.template;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate {
    /** The code of the error that a load with an empty placement id calls back. */
    public static final int ERROR_EMPTY_PLACEMENT = 1001;

    private final String placementId;

    public MMAdTemplate(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, TemplateAdListener listener) {
        load(placementId, config.templateContainer, listener);
    }

    /** Calls back on the main thread: an error for an empty placement id, else one ad bound to container. */
    public static void load(String placementId, ViewGroup container, TemplateAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onTemplateAdLoadError(new MMAdError(ERROR_EMPTY_PLACEMENT, "-1", "empty placement id"));
            } else {
                listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(container)));
            }
        });
    }

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> ads);

        void onTemplateAdLoadError(MMAdError error);
    }
}
