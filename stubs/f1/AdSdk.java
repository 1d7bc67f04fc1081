// Stand-in for the host's AdSdk: what the host's ad mediation core asks of a loaded adapter.
package f1;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;

import api.BannerAdApi;
import api.FloatIconAdApi;
import api.InterstitialAdApi;
import api.NativeAdApi;
import api.NativeIconAdApi;
import api.RewardVideoAdApi;
import api.SelfRenderAdApi;
import api.SplashAdApi;

import com.leyun.ads.AdType;
import com.leyun.ads.BannerAd;
import com.leyun.core.tool.MapWrapper;

import core.FloatIconAdInfo;
import core.InterstitialAdInfo;
import core.NativeAdInfo;
import core.NativeIconAdInfo;
import core.RewardVideoAdInfo;
import core.SelfRenderAdInfo;
import core.SplashAdInfo;

public interface AdSdk {
    boolean init(Context context, MapWrapper mapWrapper);

    BannerAdApi createBannerAdApi(Activity activity, MapWrapper mapWrapper, BannerAd bannerAd);

    SplashAdApi createSplashAdApi(Activity activity, MapWrapper mapWrapper, SplashAdInfo info);

    InterstitialAdApi createInterstitialAdApi(Activity activity, MapWrapper mapWrapper, InterstitialAdInfo info);

    NativeAdApi createNativeAdApi(Activity activity, MapWrapper mapWrapper, NativeAdInfo info);

    void acquisitionMotionEvent(MotionEvent event);

    RewardVideoAdApi createRewardVideoAdApi(Activity activity, MapWrapper mapWrapper, RewardVideoAdInfo info);

    SelfRenderAdApi createSelfRenderAdApi(Activity activity, MapWrapper mapWrapper, SelfRenderAdInfo info);

    void showBanner(Activity activity);

    void closeBanner(Activity activity);

    FloatIconAdApi createFloatIconAdApi(Activity activity, MapWrapper mapWrapper, FloatIconAdInfo info);

    NativeIconAdApi createNativeIconAdApi(Activity activity, MapWrapper mapWrapper, NativeIconAdInfo info);

    void showAd(Activity activity, String placementId, boolean ignorePayReward, AdType adType, AdShowListener listener);
}
