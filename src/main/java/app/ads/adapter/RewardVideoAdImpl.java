/*
 * Reward-video ad object that never loads: loadAd and reportLoadError both pass NOT_SUPPORTED to
 * the listener in its state, cast here to RewardVideoListener. The cache is never valid, and ad
 * type and placement id are looked up in the config map.
 */
package app.ads.adapter;

import android.app.Activity;

import core.AdBase;
import core.RewardVideoAdInfo;

import com.leyun.ads.AdType;
import com.leyun.core.tool.MapWrapper;

import api.RewardVideoAdApi;

import error.AdErrorCode;

import state.RewardVideoAdState;

import listener.RewardVideoListener;

public final class RewardVideoAdImpl extends AdBase<RewardVideoAdState> implements RewardVideoAdApi {

    public RewardVideoAdImpl(Activity activity, MapWrapper mapWrapper, RewardVideoAdInfo info) {
        super(activity, mapWrapper, info, new RewardVideoAdState());
    }

    @Override
    public final RewardVideoAdState getState() {
        return state;
    }

    @Override
    public final void reportLoadError() {
        // The held listener must be a RewardVideoListener, because the cast here differs from the
        // native classes; a missing listener means no error is reported.
        Object listener = state.listenerHolder.value;
        if (listener != null) {
            ((RewardVideoListener) listener).onError(ad, AdErrorCode.NOT_SUPPORTED);
        }
    }

    @Override
    public final boolean isCacheValid() {
        return false;
    }

    @Override
    public final AdType getAdType() {
        // Null when the config map lacks "adType".
        return mapWrapper.opt("adType", null);
    }

    @Override
    public final String getPlacementId() {
        return mapWrapper.opt("ad_placement_id", "");
    }

    @Override
    public final void loadAd() {
        // No ad is fetched; the only effect is the NOT_SUPPORTED callback.
        Object listener = state.listenerHolder.value;
        if (listener != null) {
            ((RewardVideoListener) listener).onError(ad, AdErrorCode.NOT_SUPPORTED);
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
