// Stand-in for the host's AdBase: the base of an adapter's ads, holding what the host created it with.
package core;

import android.app.Activity;

import com.leyun.core.tool.MapWrapper;

import state.AdState;

public abstract class AdBase<S extends AdState> {
    public final Activity activity;
    public final MapWrapper mapWrapper;
    /** The ad info, or for a banner the BannerAd, that the listener's events name. */
    public final Object ad;
    public final S state;

    protected AdBase(Activity activity, MapWrapper mapWrapper, Object ad, S state) {
        this.activity = activity;
        this.mapWrapper = mapWrapper;
        this.ad = ad;
        this.state = state;
    }
}
