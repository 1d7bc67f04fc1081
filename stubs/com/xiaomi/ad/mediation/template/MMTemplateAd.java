// Stand-in for the ad network SDK's MMTemplateAd: showing puts a plain view into the container that the ad
// was loaded for, reports the show once that view is on screen, and reports a click on it.
package com.xiaomi.ad.mediation.template;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdError;

public class MMTemplateAd {
    private final ViewGroup container;
    private View view;

    public MMTemplateAd(ViewGroup container) {
        this.container = container;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        view = new View(container.getContext());
        view.setBackgroundColor(Color.rgb(0x30, 0x60, 0xC0));
        view.setOnClickListener(v -> listener.onAdClicked());
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        view.post(listener::onAdShow);
    }

    public void destroy() {
        if (view != null) {
            container.removeView(view);
            view = null;
        }
    }

    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdLoaded();

        void onAdRenderFailed();

        void onError(MMAdError error);
    }
}
