/*
 * Loads a mediation banner into the host banner view. loadAd installs a fresh callback, destroys
 * any earlier banner, creates a new one for the configured placement, and builds a config with
 * fixed image and view sizes. It then rebuilds the host's children into a full-size layout holding
 * a container pinned to the top or bottom edge, and loads the banner with the callback. The
 * callback must be set before that final load call, which reads it back from the holder.
 */
package app.ads.banner;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import core.AdSettings;

import com.leyun.ads.AdType;
import com.leyun.ads.BannerAd;
import com.leyun.core.tool.MapWrapper;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;

import api.BannerAdApi;

import state.BannerAdState;

import nfix.FixFrameLayout;

import holder.AdHolder;

public final class BannerAdImpl extends BannerAdBase<BannerAdState> implements BannerAdApi {

    public BannerAdImpl(Activity act, MapWrapper mapWrapper, BannerAd bannerAd) {
        super(act, mapWrapper, bannerAd, new BannerAdState());
    }

    @Override
    public final BannerAdState getState() {
        return state;
    }


    public final AdHolder holder = new AdHolder();

    @Override
    public final void bindCallbacks() {
        // Runs ActionTask 26 against the callback holder, then ActionTask 27 against the host ad
        // wrapped in an AdHolder.
        callbackHolder.ifPresent(new ActionTask(26));
        AdHolder.ofNullable((BannerAd) this.ad).ifPresent(new ActionTask(27));
    }

    @Override
    public final AdType getAdType() {
        return mapWrapper.opt("adType", null);
    }

    @Override
    public final String getPlacementId() {
        return mapWrapper.opt("ad_placement_id", "");
    }

    @Override
    public final void loadAd() {
        // A new callback bound to this object replaces any earlier one, so events from this load
        // are delivered through the newest callback.
        callbackHolder.value = new BannerAdCallback(this);
        // A banner from an earlier load is destroyed before it is replaced.
        if (bannerHolder.value != null) {
            ((MMAdBanner) bannerHolder.value).onDestroy();
        }
        // The new banner uses the current placement id and gets onCreate before its config is
        // built and load is called.
        bannerHolder.value = new MMAdBanner(this.activity, this.getPlacementId());
        ((MMAdBanner)this.bannerHolder.get()).onCreate();
        // Fixed sizes: images of 640 by 320 (a 2:1 ratio) inside a 600 by 90 view, with deeplinks
        // allowed.
        adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;

        FixFrameLayout frameLayout = new FixFrameLayout(this.activity);
        BannerAd bannerAd = (BannerAd)this.ad;
        // Clearing the host first keeps repeated loads from stacking a new layout on top of the
        // old ones.
        bannerAd.removeAllViews();
        bannerAd.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bannerAd.addView(frameLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Full width with a height that wraps the banner, so the gravity chosen below places it at
        // one edge of the full-size layout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout bannerContainer = new FrameLayout(this.activity);

        // A true setting puts the banner at the top and a false one at the bottom, centered
        // horizontally in both cases.
        if (AdSettings.getConfig().getBannerLocation()) {
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        } else {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        frameLayout.addView(bannerContainer, params);
        // The config carries the new container and the activity into the load call at the end.
        adConfig.setBannerContainer(bannerContainer);
        adConfig.setBannerActivity(this.activity);

        // A banner view from the helper, if one exists, is stretched to fill its parent; a null
        // result is skipped.
        View view = BannerViewHelperCompanion.getBannerView(this.activity);
        if (view != null) {
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        ((MMAdBanner)this.bannerHolder.get()).load(adConfig, ((MMAdBanner.BannerAdListener)this.callbackHolder.get()));
    }

    @Override
    public final boolean getMisTouch() {
        throw null;
    }

    @Override
    public final void release() {
        throw null;
    }
}
