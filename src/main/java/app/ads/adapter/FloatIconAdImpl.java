/*
 * A float icon ad that takes its type and placement from the config map and a new
 * FloatIconAdState. loadAd requests nothing from any network and reports failure at once, on the
 * calling thread.
 */
package app.ads.adapter;

import android.app.Activity;

import api.FloatIconAdApi;

import com.leyun.ads.AdType;
import com.leyun.core.tool.MapWrapper;

import core.AdBase;
import core.FloatIconAdInfo;

import error.AdErrorCode;

import listener.AdLoadListener;

import state.FloatIconAdState;

/**
 * Float icon ad that never loads. A registered listener is told NOT_SUPPORTED on load.
 */
public final class FloatIconAdImpl extends AdBase<FloatIconAdState> implements FloatIconAdApi {
    public FloatIconAdImpl(Activity act, MapWrapper mapWrapper, FloatIconAdInfo floatIconAdInfo) {
        super(act, mapWrapper, floatIconAdInfo, new FloatIconAdState());
    }

    @Override
    public final FloatIconAdState getState() {
        return state;
    }

    @Override
    public final AdType getAdType() {
        // Null when the config holds no adType entry.
        return mapWrapper.opt("adType", null);
    }

    @Override
    public final String getPlacementId() {
        // Empty string when the config holds no ad_placement_id entry.
        return mapWrapper.opt("ad_placement_id", "");
    }

    @Override
    public final void loadAd() {
        // The listener is read on each call, so one registered after construction is still told.
        // Without one, loadAd does nothing.
        Object listener = state.listenerHolder.value;
        if (listener != null) {
            ((AdLoadListener) listener).onError(ad, AdErrorCode.NOT_SUPPORTED);
        }
    }

    @Override
    public final boolean getMisTouch() {
        return false;
    }
}
