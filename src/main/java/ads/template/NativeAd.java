/*
 * Drives a native template ad: it inflates its own container view, loads an MMAdTemplate through
 * NativeAdEventTask kind 12, and shows the result through the inherited holders. The template's
 * callbacks (shown, clicked, dismissed, errors) clear the ready flag and are turned into
 * NativeAdListener events by building NativeAdEventTask objects with different kinds. Each of
 * these tasks is applied through a holder's ifPresent or map. The loading flag, the ready flag and
 * the container, containerHolder and templateHolder holders are the state shared between this
 * class and its tasks.
 */
package ads.template;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import api.NativeAdApi;
import binding.BoundClickListener;

import com.leyun.ads.R;
import com.leyun.core.tool.MapWrapper;
import com.leyun.xiaomiAdapter.ad.MiAdLoader;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;

import core.NativeAdInfo;
import holder.AdHolder;
import listener.NativeAdListener;
import state.NativeAdState;

import java.util.List;

public final class NativeAd extends TemplateAdController implements NativeAdApi {

    /**
     * Holds the view inflated from native_v25 in the constructor. It is separate from the
     * inherited containerHolder, which kind 12 fills with the template container.
     */
    public final AdHolder container = new AdHolder();

    public NativeAd(Activity activity, MapWrapper rawCfg, NativeAdInfo info) {
        super(activity, rawCfg, info, new NativeAdState());
        callbacks.listener = this;
        View containerTemp = LayoutInflater.from(activity).inflate(R.layout.native_v25, null);
        View adContent = containerTemp.findViewById(R.id.native_ad_content);
        // Clicks on the continue button go to BoundClickListener kind 2, bound to this ad.
        containerTemp.findViewById(R.id.btn_continue).setOnClickListener(new BoundClickListener(this, 2));
        // The content starts fully transparent, at alpha 0, so it takes up layout space without
        // being visible.
        adContent.setAlpha(0.0F);
        container.value = containerTemp;
    }

    @Override
    public NativeAdState getAdState() {
        return (NativeAdState) state;
    }

    @Override
    public void prepareView() {
        // The template is released before the two view holders are processed, and only then is
        // onClosed sent to the listener.
        releaseTemplate();
        containerHolder.ifPresent(new ViewOperations(7));
        container.ifPresent(new ViewOperations(8));
        getAdState().listenerHolder.ifPresent(new NativeAdEventTask(this, 1));
    }

    @Override
    public void showAd() {
        // The checks run in a fixed order: not ready reports NOT_READY, then already showing
        // reports ALREADY_SHOWING. Each check returns before any view work.
        if (!this.ready) {
            getAdState().listenerHolder.ifPresent(new NativeAdEventTask(this, 8));
            return;
        }
        if (isShow()) {
            getAdState().listenerHolder.ifPresent(new NativeAdEventTask(this, 9));
            return;
        }
        if (container.value == null) {
            // No view to show the ad in: report the error to the listener
            getAdState().listenerHolder.ifPresent(new NativeAdEventTask(this, 13));
        }
        // Kind 11 receives the container and hands it to templateHolder through BoundConsumer kind
        // 24.
        container.ifPresent(new NativeAdEventTask(this, 11));
    }

    @Override
    public boolean isShow() {
        // This is false until a load has filled containerHolder. Then it depends on whether that
        // view is shown.
        return containerHolder.isPresent() && ((FrameLayout) containerHolder.get()).isShown();
    }

    @Override
    public void loadAd() {
        if (container.value == null) {
            container.value = new FrameLayout(this.activity);
        }
        // Kind 5 reaches NativeAdEventTask.apply, which attaches the container to the root layout.
        // ViewOperations kind 9 then runs on the view that apply returns.
        container.map(new NativeAdEventTask(this, 5)).ifPresent(new ViewOperations(9));
        // The loading guard means repeated loadAd calls only reattach the container. A new
        // template is created only when no load is pending.
        if (!this.loading.get()) {
            MMAdTemplate template = new MMAdTemplate(this.activity, getPlacementId());
            this.holder.value = template;
            this.holder.ifPresent(new NativeAdEventTask(this, 12));
        }
    }

    @Override
    public void onAdClicked() {
        this.ready = false;
        // The listener hears of the click first; the delayed container task is posted after it.
        getAdState().listenerHolder.ifPresent(new NativeAdEventTask(this, 6));
        this.containerHolder.ifPresent(new NativeAdEventTask(this, 7));
    }

    @Override
    public void onAdDismissed() {
        this.ready = false;
        this.containerHolder.ifPresent(new NativeAdEventTask(this, 0));
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdRenderFailed() {
    }

    @Override
    public void onAdShow() {
        this.ready = false;
        getAdState().listenerHolder.ifPresent(new NativeAdEventTask(this, 2));
        // closeIfNeeded runs only after the listener has been told of the display.
        this.closeIfNeeded();
    }

    @Override
    public void onError(MMAdError mmAdError) {
        this.ready = false;
        Object listenerValue = getAdState().listenerHolder.value;
        if (listenerValue != null) {
            // The three error fields from the template are combined by MiAdLoader into a single
            // AdErrorCode; nothing is sent when no listener is set.
            ((NativeAdListener) listenerValue).onError(this.info, MiAdLoader.buildXiaomiAdapterError(mmAdError.errorCode, mmAdError.externalErrorCode, mmAdError.errorMessage));
        }
    }

    @Override
    public void onTemplateAdLoadError(MMAdError mmAdError) {
        // The base class handles the error before the listener is told. Unlike onError, this path
        // leaves ready untouched.
        super.onTemplateAdLoadError(mmAdError);
        Object listenerValue = getAdState().listenerHolder.value;
        if (listenerValue != null) {
            ((NativeAdListener) listenerValue).onError(this.info, MiAdLoader.buildXiaomiAdapterError(mmAdError.errorCode, mmAdError.externalErrorCode, mmAdError.errorMessage));
        }
    }

    @Override
    public void onTemplateAdLoaded(List adList) {
        // The listener gets onAdLoaded only after the base class has processed the loaded list.
        super.onTemplateAdLoaded(adList);
        getAdState().listenerHolder.ifPresent(new NativeAdEventTask(this, 3));
    }

    @Override
    public boolean getMisTouch() {
        throw null;
    }

    @Override
    public void handleMisTouch() {
        throw null;
    }
}
