/*
 * Connects the SDK banner's load and interaction events to the host's BannerAdListener.
 * BannerAdImpl.loadAd passes it to MMAdBanner.load, and ActionTask kind 26 later passes it to
 * showAd of the template it stored.
 */
package app.ads.banner;

import com.leyun.xiaomiAdapter.ad.MiAdLoader;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import functional.ValueConsumer;

import java.util.List;

import listener.BannerAdListener;

/**
 * The SDK banner's listener: keeps the loaded banner in its owner's holder, and hands the load, its show,
 * click, close and errors to the banner's listener, when one is registered.
 */
public final class BannerAdCallback implements MMAdBanner.BannerAdListener, MMTemplateAd.TemplateAdInteractionListener {
    public final BannerAdImpl owner;

    public BannerAdCallback(BannerAdImpl owner) {
        this.owner = owner;
    }

    /**
     * Does nothing when no listener is registered, so every event below is dropped silently in
     * that case.
     */
    private void tell(ValueConsumer event) {
        owner.state.listenerHolder.ifPresent(event);
    }

    @Override
    public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
        // A null or empty list leaves the holder unchanged and reports nothing. Only the first
        // template is kept.
        if (ads != null && !ads.isEmpty()) {
            owner.holder.value = ads.get(0);
            tell(listener -> ((BannerAdListener) listener).onAdLoaded(owner.ad));
        }
    }

    @Override
    public void onTemplateAdLoadError(MMAdError error) {
        // Both error paths go through onError, so they convert the SDK error the same way.
        onError(error);
    }

    @Override
    public void onAdShow() {
        tell(listener -> ((BannerAdListener) listener).onDisplayed(owner.ad));
    }

    @Override
    public void onAdClicked() {
        tell(listener -> ((BannerAdListener) listener).onAdClicked(owner.ad));
    }

    @Override
    public void onAdDismissed() {
        tell(listener -> ((BannerAdListener) listener).onClosed(owner.ad));
    }

    /**
     * These two SDK events are not passed on to the listener.
     */
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdRenderFailed() {
    }

    @Override
    public void onError(MMAdError error) {
        // For example, code 7, external code "e7" and message "render failed" become one
        // AdErrorCode with code 7 and the message "external code e7: render failed".
        tell(listener -> ((BannerAdListener) listener).onError(owner.ad, MiAdLoader.buildXiaomiAdapterError(error.errorCode, error.externalErrorCode, error.errorMessage)));
    }
}
