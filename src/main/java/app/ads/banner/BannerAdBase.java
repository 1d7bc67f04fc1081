package app.ads.banner;

import android.app.Activity;

import com.leyun.ads.BannerAd;
import com.leyun.core.tool.MapWrapper;
import com.xiaomi.ad.mediation.MMAdConfig;

import core.AdBase;
import holder.AdHolder;
import state.AdState;

/**
 * The base of a banner ad: the BannerAd it shows in, the SDK banner (bannerHolder), the SDK listener
 * (callbackHolder) and the config of the last load.
 */
public abstract class BannerAdBase<S extends AdState> extends AdBase<S> {
    public final AdHolder callbackHolder = new AdHolder();
    public final AdHolder bannerHolder = new AdHolder();
    public MMAdConfig adConfig;

    protected BannerAdBase(Activity activity, MapWrapper mapWrapper, BannerAd bannerAd, S state) {
        super(activity, mapWrapper, bannerAd, state);
    }
}
