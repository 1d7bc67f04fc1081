/*
 * Native ad object that never requests an ad: loading and both error-report paths send
 * NOT_SUPPORTED to whatever AdLoadListener is held in its state. Both cache and show checks report
 * false, and the placement id and ad type are read from the config map given at construction.
 */
package app.ads.adapter;

import android.app.Activity;

import core.AdBase;
import core.NativeAdInfo;

import com.leyun.ads.AdType;
import com.leyun.core.tool.MapWrapper;

import api.NativeAdApi;

import error.AdErrorCode;

import state.NativeAdState;

import listener.AdLoadListener;

public final class NativeAdImpl extends AdBase<NativeAdState> implements NativeAdApi {
    public NativeAdImpl(Activity act, MapWrapper mapWrapper, NativeAdInfo nativeAdInfo) {
        super(act, mapWrapper, nativeAdInfo, new NativeAdState());
    }

    @Override
    public final NativeAdState getState() {
        return state;
    }

    @Override
    public final void reportError() {
        // The listener is read from the state's holder and cast to AdLoadListener; with no
        // listener registered the error is dropped silently.
        Object listener = state.listenerHolder.value;
        if (listener != null) {
            ((AdLoadListener) listener).onError(ad, AdErrorCode.NOT_SUPPORTED);
        }
    }

    @Override
    public final void reportLoadError() {
        Object listener = state.listenerHolder.value;
        if (listener != null) {
            ((AdLoadListener) listener).onError(ad, AdErrorCode.NOT_SUPPORTED);
        }
    }

    @Override
    public final boolean isCacheValid() {
        return false;
    }

    @Override
    public final AdType getAdType() {
        // A config map without an "adType" entry yields null here.
        return mapWrapper.opt("adType", null);
    }

    @Override
    public final String getPlacementId() {
        // A missing placement id comes back as an empty string, not null.
        return mapWrapper.opt("ad_placement_id", "");
    }


    @Override
    public final void loadAd() {
        // No request is made; loading ends at once with the same NOT_SUPPORTED error as the report
        // methods.
        Object listener = state.listenerHolder.value;
        if (listener != null) {
            ((AdLoadListener) listener).onError(ad, AdErrorCode.NOT_SUPPORTED);
        }
    }

    @Override
    public final boolean getMisTouch() {
        throw null;
    }

    @Override
    public final boolean isShow() {
        return false;
    }

    @Override
    public final void release() {
        throw null;
    }
}
