/*
 * Builds one ad object per requested format and hands each the caller's activity, config map and
 * ad info, so every create call yields a fresh instance with no shared state between them. Banner
 * and interstitial objects come from other packages, while splash, native, native-icon,
 * reward-video, self-render and float-icon objects come from this package. The remaining entry
 * points do nothing or return a fixed value: init reports false, and motion events, banner
 * show/close and showAd are ignored.
 */
package app.ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;

import ads.template.InterstitialAd;

import app.ads.banner.BannerAdImpl;

import core.FloatIconAdInfo;
import core.InterstitialAdInfo;
import core.NativeAdInfo;
import core.NativeIconAdInfo;
import core.RewardVideoAdInfo;
import core.SelfRenderAdInfo;
import core.SplashAdInfo;

import com.leyun.ads.AdType;
import com.leyun.ads.BannerAd;
import com.leyun.core.tool.MapWrapper;

import api.BannerAdApi;
import api.FloatIconAdApi;
import api.InterstitialAdApi;
import api.NativeAdApi;
import api.NativeIconAdApi;
import api.RewardVideoAdApi;
import api.SelfRenderAdApi;
import api.SplashAdApi;

import f1.AdSdk;
import f1.AdShowListener;

public final class MediationAdapter implements AdSdk {

    @Override
    public final boolean init(Context context, MapWrapper mapWrapper) {
        // Returns false for every context and map without reading either, so no setup happens
        // here.
        return false;
    }


    @Override
    public final BannerAdApi createBannerAdApi(Activity activity, MapWrapper mapWrapper, BannerAd leyunBannerAd) {
        // The banner is the one format here built from the banner package; its loadAd creates and
        // loads a real mediation banner rather than reporting an error.
        return new BannerAdImpl(activity, mapWrapper, leyunBannerAd);
    }

    @Override
    public final SplashAdApi createSplashAdApi(Activity activity, MapWrapper mapWrapper, SplashAdInfo splashAdInfo) {
        return new SplashAdImpl(activity, mapWrapper, splashAdInfo);
    }

    @Override
    public final InterstitialAdApi createInterstitialAdApi(Activity activity, MapWrapper mapWrapper, InterstitialAdInfo interstitialAdInfo) {
        // Interstitials use the shared template class, not an implementation from this package.
        return new InterstitialAd(activity, mapWrapper, interstitialAdInfo);
    }

    @Override
    public final NativeAdApi createNativeAdApi(Activity activity, MapWrapper mapWrapper, NativeAdInfo nativeAdInfo) {
        return new NativeAdImpl(activity, mapWrapper, nativeAdInfo);
    }

    @Override
    public final void acquisitionMotionEvent(MotionEvent event) {

    }

    @Override
    public final RewardVideoAdApi createRewardVideoAdApi(Activity activity, MapWrapper mapWrapper, RewardVideoAdInfo rewardVideoAdInfo) {
        return new RewardVideoAdImpl(activity, mapWrapper, rewardVideoAdInfo);
    }

    @Override
    public final SelfRenderAdApi createSelfRenderAdApi(Activity activity, MapWrapper mapWrapper, SelfRenderAdInfo info) {
        return new SelfRenderAdImpl(activity, mapWrapper, info);
    }

    @Override
    public final void showBanner(Activity activity) {

    }

    @Override
    public final void closeBanner(Activity activity) {

    }

    @Override
    public final FloatIconAdApi createFloatIconAdApi(Activity activity, MapWrapper mapWrapper, FloatIconAdInfo info) {
        return new FloatIconAdImpl(activity, mapWrapper, info);
    }

    @Override
    public final NativeIconAdApi createNativeIconAdApi(Activity activity, MapWrapper mapWrapper, NativeIconAdInfo nativeIconAdInfo) {
        return new NativeIconAdImpl(activity, mapWrapper, nativeIconAdInfo);
    }

    @Override
    public final void showAd(final Activity activity, String placementId, boolean ignorePayReward, AdType adType, final AdShowListener listener) {
    }
}
