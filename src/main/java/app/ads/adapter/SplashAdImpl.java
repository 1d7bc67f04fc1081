/*
 * Splash ad object whose preload passes a NotSupportedTask, built with this ad and the code 3, to
 * the listener holder in its state. Ad type and placement id are read from the config map.
 */
package app.ads.adapter;

import android.app.Activity;

import core.AdBase;
import core.SplashAdInfo;

import com.leyun.ads.AdType;
import com.leyun.core.tool.MapWrapper;

import api.SplashAdApi;

import state.SplashAdState;

public final class SplashAdImpl extends AdBase<SplashAdState> implements SplashAdApi {

    public SplashAdImpl(Activity activity, MapWrapper mapWrapper, SplashAdInfo info) {
        super(activity, mapWrapper, info, new SplashAdState());
    }

    @Override
    public final SplashAdState getState() {
        return state;
    }

    @Override
    public final void preload() {
        // Preloading makes no request; the only action is the task handed to the listener holder.
        state.listenerHolder.ifPresent(new NotSupportedTask(this, 3));
    }

    @Override
    public final AdType getAdType() {
        return mapWrapper.opt("adType", null);
    }

    @Override
    public final String getPlacementId() {
        // Returns an empty string when the map has no placement id.
        return mapWrapper.opt("ad_placement_id", "");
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
