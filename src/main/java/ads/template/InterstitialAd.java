/*
 * Drives an interstitial template ad. Loading, showing and event reporting are delegated to
 * InterstitialEventTask objects that are built with different kinds and applied through the
 * inherited holders. Template callbacks clear the ready flag and become InterstitialAdListener
 * events. Showing needs a template in templateHolder, and displaying it needs a container in
 * containerHolder, which the load path creates.
 */
package ads.template;

import android.app.Activity;

import api.InterstitialAdApi;

import com.leyun.core.tool.MapWrapper;
import com.leyun.xiaomiAdapter.ad.MiAdLoader;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;

import common.InterstitialAdListener;
import core.InterstitialAdInfo;
import state.InterstitialAdState;

import java.util.List;

public final class InterstitialAd extends TemplateAdController implements InterstitialAdApi {

    public InterstitialAd(Activity activity, MapWrapper rawCfg, InterstitialAdInfo info) {
        super(activity, rawCfg, info, new InterstitialAdState());
        callbacks.listener = this;
    }

    @Override
    public InterstitialAdState getAdState() {
        return (InterstitialAdState) state;
    }

    @Override
    public void prepareView() {
        // Unlike the native ad, the container is processed before the template is released. The
        // listener then receives onDismissed.
        containerHolder.ifPresent(new ViewOperations(11));
        releaseTemplate();

        getAdState().listenerHolder.ifPresent(new InterstitialEventTask(this, 2));
    }

    @Override
    public void showAd() {
        // No ready or already-showing check is made here; if templateHolder is empty, nothing is
        // done.
        templateHolder.ifPresent(new InterstitialEventTask(this, 7));
    }

    @Override
    public boolean getMisTouch() {
        return false;
    }

    @Override
    public void handleMisTouch() {
    }

    // Reports whether the container is currently displayed; false when there is no container
    @Override
    public boolean isShow() {
        // ViewOperations kind 12 maps the container view to a Boolean.
        Object value = containerHolder.map(new ViewOperations(12)).value;
        // The fallback replaces a null value before the cast, so the Boolean is never unboxed from
        // null.
        return (Boolean) (value != null ? value : Boolean.FALSE);
    }

    @Override
    public void loadAd() {
        // The loading guard means a pending load is never replaced by a second template.
        if (!loading.get()) {
            MMAdTemplate template = new MMAdTemplate(activity, getPlacementId());
            holder.value = template;
            holder.ifPresent(new InterstitialEventTask(this, 6));
        }
    }

    @Override
    public void onAdClicked() {
        ready = false;
        // The listener hears of the click before the delayed container task is posted.
        getAdState().listenerHolder.ifPresent(new InterstitialEventTask(this, 4));
        containerHolder.ifPresent(new InterstitialEventTask(this, 5));
    }

    @Override
    public void onAdDismissed() {
        // A dismiss only marks the ad not ready and schedules kind 1; the listener is told later,
        // through prepareView.
        ready = false;
        containerHolder.ifPresent(new InterstitialEventTask(this, 1));
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdRenderFailed() {
    }

    @Override
    public void onAdShow() {
        ready = false;
        getAdState().listenerHolder.ifPresent(new InterstitialEventTask(this, 0));
        // closeIfNeeded runs after the listener has been told of the display.
        closeIfNeeded();
    }

    @Override
    public void onError(MMAdError mmAdError) {
        ready = false;
        Object listenerValue = getAdState().listenerHolder.value;
        if (listenerValue != null) {
            // The error fields are merged by MiAdLoader into one AdErrorCode; the error is dropped
            // when no listener is set.
            ((InterstitialAdListener) listenerValue).onError(info, MiAdLoader.buildXiaomiAdapterError(mmAdError.errorCode, mmAdError.externalErrorCode, mmAdError.errorMessage));
        }
    }

    @Override
    public void onTemplateAdLoadError(MMAdError mmAdError) {
        // The base class sees the error first; ready is not changed on this path.
        super.onTemplateAdLoadError(mmAdError);
        Object listenerValue = getAdState().listenerHolder.value;
        if (listenerValue != null) {
            ((InterstitialAdListener) listenerValue).onError(info, MiAdLoader.buildXiaomiAdapterError(mmAdError.errorCode, mmAdError.externalErrorCode, mmAdError.errorMessage));
        }
    }

    @Override
    public void onTemplateAdLoaded(List adList) {
        super.onTemplateAdLoaded(adList);
        // onAdLoaded reaches the listener only after the base class has taken the ad list.
        getAdState().listenerHolder.ifPresent(new InterstitialEventTask(this, 3));
    }
}
