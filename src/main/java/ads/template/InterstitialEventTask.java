/*
 * Runs one step of an interstitial template ad for its InterstitialAd owner, chosen by kind. Kinds
 * 0, 2, 3 and 4 forward displayed, dismissed, loaded and clicked events to the
 * InterstitialAdListener. Kinds 1 and 5 post delayed tasks on the container view. Kind 6 builds
 * the container and loads the MMAdTemplate. Every other kind treats its argument as the loaded
 * MMTemplateAd and shows it.
 */
package ads.template;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import binding.BoundConsumer;

import com.leyun.ads.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import common.InterstitialAdListener;
import functional.ValueConsumer;
import holder.AdHolder;

import nfix.FixFrameLayout;

public final class InterstitialEventTask implements ValueConsumer {

    /**
     * Kinds with no case, which InterstitialAd.showAd uses as 7, go to the default branch. That
     * branch expects an MMTemplateAd rather than a listener.
     */
    public final int kind;
    public final InterstitialAd owner;

    public InterstitialEventTask(InterstitialAd owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(Object obj) {
        InterstitialAd tOwner = owner;
        switch (kind) {
            case 0: {
                InterstitialAdListener listener = (InterstitialAdListener) obj;
                listener.onDisplayed(tOwner.info);
                return;
            }
            case 1: {
                FrameLayout templateParentView = (FrameLayout) obj;
                // After a dismiss, InterstitialAdDelayedTask kind 0 runs after 100 ms.
                templateParentView.postDelayed(new InterstitialAdDelayedTask(tOwner, 0), 100L);
                return;
            }
            case 2: {
                InterstitialAdListener listener = (InterstitialAdListener) obj;
                listener.onDismissed(tOwner.info);
                return;
            }
            case 3: {
                InterstitialAdListener listener = (InterstitialAdListener) obj;
                listener.onAdLoaded(tOwner.info);
                return;
            }
            case 4: {
                InterstitialAdListener listener = (InterstitialAdListener) obj;
                listener.onAdClicked(tOwner.info);
                return;
            }
            case 5: {
                FrameLayout templateParentLayer = (FrameLayout) obj;
                // After a click, InterstitialAdDelayedTask kind 1 runs after 1000 ms.
                templateParentLayer.postDelayed(new InterstitialAdDelayedTask(tOwner, 1), 1000L);
                return;
            }
            case 6: {
                MMAdTemplate template = (MMAdTemplate) obj;
                template.onCreate();
                tOwner.getPlacementId();
                // The flag is set before load starts, so InterstitialAd.loadAd will not start
                // another load while this one is pending.
                tOwner.loading.set(true);
                Activity contextInside = tOwner.activity;
                LayoutInflater inflater = contextInside.getLayoutInflater();
                View inters = inflater.inflate(R.layout.native_template_inters_container, null);
                ViewGroup templateParentView = new FixFrameLayout(contextInside);
                // The width matches the parent and the height wraps the content, centred.
                FrameLayout.LayoutParams layParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // In landscape the interstitial takes half of the screen width
                if (contextInside.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // For example, a display 1920 pixels wide gives a width of 960.
                    layParams.width = (int) (contextInside.getWindowManager().getDefaultDisplay().getWidth() * 0.5F);
                }
                layParams.gravity = Gravity.CENTER;
                templateParentView.addView(inters, layParams);
                AdHolder containerHolder = tOwner.containerHolder;
                // A container that already exists is kept, and the new wrapper built above is then
                // left unused.
                if (containerHolder.value == null) {
                    containerHolder.value = templateParentView;
                }
                containerHolder.ifPresent(new ViewOperations(13));
                MMAdConfig adConfig = new MMAdConfig();
                adConfig.imageHeight = 1920;
                adConfig.imageWidth = 1080;
                // The template container is looked up in the held view, so any earlier container
                // must contain R.id.template_container.
                ViewGroup templateContainer = ((FrameLayout) containerHolder.get()).findViewById(R.id.template_container);
                adConfig.setTemplateContainer(templateContainer);
                template.load(adConfig, tOwner);
                return;
            }
            default: {
                MMTemplateAd ad = (MMTemplateAd) obj;
                // BoundConsumer kind 25 pairs the owner with the loaded ad and runs on the
                // container only if one is held.
                tOwner.containerHolder.ifPresent(new BoundConsumer(25, tOwner, ad));
                // ready is cleared even when containerHolder is empty and nothing was shown.
                tOwner.ready = false;
                return;
            }
        }
    }
}
