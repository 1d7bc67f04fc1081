/*
 * Native-icon ad object with the same behavior as the native one: every load or error report ends
 * in a NOT_SUPPORTED error sent to the AdLoadListener held in its state, if one is set. Cache
 * validity and showing both stay false, and ad type and placement id come from the config map.
 */
package app.ads.adapter;

import android.app.Activity;

import core.AdBase;
import core.NativeIconAdInfo;

import com.leyun.ads.AdType;
import com.leyun.core.tool.MapWrapper;

import api.NativeIconAdApi;

import error.AdErrorCode;

import state.NativeIconAdState;

import listener.AdLoadListener;

public final class NativeIconAdImpl extends AdBase<NativeIconAdState> implements NativeIconAdApi {
    public NativeIconAdImpl(Activity act, MapWrapper mapWrapper, NativeIconAdInfo nativeIconAdInfo) {
        super(act, mapWrapper, nativeIconAdInfo, new NativeIconAdState());
    }

    @Override
    public final NativeIconAdState getState() {
        return state;
    }

    @Override
    public final void reportError() {
        // Nothing happens when the holder has no listener; otherwise the stored object is cast to
        // AdLoadListener before the call.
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
        // Null when the map has no "adType" entry.
        return mapWrapper.opt("adType", null);
    }

    @Override
    public final String getPlacementId() {
        // Defaults to an empty string when "ad_placement_id" is absent.
        return mapWrapper.opt("ad_placement_id", "");
    }

    @Override
    public final boolean isShow() {
        return false;
    }

    @Override
    public final void loadAd() {
        // Loading never reaches any SDK; it reports NOT_SUPPORTED immediately, so callers get the
        // error on the calling thread.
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
    public final void release() {
        throw null;
    }
    
}
