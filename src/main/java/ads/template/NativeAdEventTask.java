/*
 * Carries out one step of a native template ad's life, chosen by kind, on behalf of its NativeAd
 * owner. accept switches on kind: some branches forward an event (closed, displayed, loaded,
 * clicked or an error) to the NativeAdListener, some post a delayed task on the container view,
 * and kind 12 creates and loads the MMAdTemplate. apply ignores kind and attaches a FrameLayout
 * under the activity's root layout; NativeAd.loadAd passes it to AdHolder.map. initialize fills an
 * AdHolder with a new FrameLayout. run sends kind 13 to the listener, which reaches the default
 * error branch.
 */
package ads.template;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import binding.BoundConsumer;

import com.leyun.ads.R;
import com.leyun.ads.SelfRenderAdContainer;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.template.MMAdTemplate;

import common.ViewHelper;
import error.AdErrorCode;
import functional.Action;
import functional.HolderInitializer;
import functional.ValueConsumer;
import functional.ValueMapper;
import holder.AdHolder;
import listener.NativeAdListener;

import nfix.FixFrameLayout;

public final class NativeAdEventTask implements ValueConsumer, Action, ValueMapper, HolderInitializer {

    /**
     * Only accept reads this value; apply, initialize and run behave the same for every kind.
     * Kinds with no case, such as 5 or 13, fall to the default branch, which casts the argument to
     * NativeAdListener and reports AD_VIEW_MISSING.
     */
    public final int kind;

    public final NativeAd owner;

    public NativeAdEventTask(NativeAd owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Attaches the template view to the activity's root layout if it has no parent yet.
    @Override
    public Object apply(Object obj) {
        FrameLayout templateParentView = (FrameLayout) obj;
        // A view that already has a parent is returned unchanged, so repeated calls attach it only
        // once. If getRootLayout returns null, the view is also returned still detached.
        if (templateParentView.getParent() == null) {
            Activity activity = owner.activity;
            FrameLayout mainContainer = ViewHelper.getRootLayout(activity, 2);
            if (mainContainer != null) {
                ViewGroup templateParentLayer = new FixFrameLayout(activity);
                // The view wraps its content inside a layer that fills the root layout.
                templateParentLayer.addView(templateParentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                mainContainer.addView(templateParentLayer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                mainContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        return templateParentView;
    }

    @Override
    public void initialize(AdHolder adHolder) {
        // Overwrites any earlier value in the holder with a new, empty FrameLayout for the owner's
        // activity.
        adHolder.value = new FrameLayout(owner.activity);
    }

    @Override
    public void run() {
        // A fresh task is built because kind 13 is needed here; this instance's own kind may be
        // anything.
        owner.getAdState().listenerHolder.ifPresent(new NativeAdEventTask(owner, 13));
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 0: {
                FrameLayout templateParentView = (FrameLayout) obj;
                // After a dismiss, NativeAdDelayedTask kind 1 runs on the view's handler after 100
                // ms.
                templateParentView.postDelayed(new NativeAdDelayedTask(owner, 1), 100L);
                return;
            }
            case 1: {
                NativeAdListener listener = (NativeAdListener) obj;
                listener.onClosed(owner.info);
                return;
            }
            case 2: {
                NativeAdListener listener = (NativeAdListener) obj;
                listener.onDisplayed(owner.info);
                return;
            }
            case 3: {
                NativeAdListener listener = (NativeAdListener) obj;
                listener.onAdLoaded(owner.info);
                return;
            }
            case 6: {
                NativeAdListener listener = (NativeAdListener) obj;
                listener.onAdClicked(owner.info);
                return;
            }
            case 7: {
                FrameLayout templateParentView = (FrameLayout) obj;
                // After a click, NativeAdDelayedTask kind 0 runs after 1000 ms, ten times the
                // dismiss delay.
                templateParentView.postDelayed(new NativeAdDelayedTask(owner, 0), 1000L);
                return;
            }
            case 8: {
                NativeAdListener listener = (NativeAdListener) obj;
                listener.onError(owner.info, AdErrorCode.NOT_READY);
                return;
            }
            case 9: {
                NativeAdListener listener = (NativeAdListener) obj;
                listener.onError(owner.info, AdErrorCode.ALREADY_SHOWING);
                return;
            }
            case 11: {
                FrameLayout templateParentLayer = (FrameLayout) obj;
                // The container layer is bound with the owner into BoundConsumer kind 24, which
                // runs only if the owner holds a template.
                owner.templateHolder.ifPresent(new BoundConsumer(24, owner, templateParentLayer));
                return;
            }
            case 12: {
                MMAdTemplate template = (MMAdTemplate) obj;
                template.onCreate();
                owner.getPlacementId();
                // Setting loading before load makes a later loadAd skip creating a second template
                // while this one is pending.
                owner.loading.set(true);
                View templateContent = owner.activity.getLayoutInflater().inflate(R.layout.native_template_native_container, null);
                AdHolder adHolder = owner.containerHolder;
                // An existing container is kept, and the freshly inflated layout is then unused;
                // the cast assumes the layout's root is a SelfRenderAdContainer.
                if (adHolder.value == null) {
                    adHolder.value = (SelfRenderAdContainer) templateContent;
                }
                adHolder.ifPresent(new ViewOperations(10));
                MMAdConfig adConfig = new MMAdConfig();
                adConfig.imageHeight = 1920;
                adConfig.imageWidth = 1080;
                // The template container is looked up in whichever view the holder ends up with,
                // so an earlier container must also contain R.id.template_container.
                ViewGroup templateContainer = ((FrameLayout) adHolder.get()).findViewById(R.id.template_container);
                adConfig.setTemplateContainer(templateContainer);
                // The owner is passed as the load callback, so its onTemplateAdLoaded and
                // onTemplateAdLoadError receive the result.
                template.load(adConfig, owner);
                return;
            }
            default: {
                NativeAdListener listener = (NativeAdListener) obj;
                listener.onError(owner.info, AdErrorCode.AD_VIEW_MISSING);
                return;
            }
        }
    }
}
