/*
 * Self-render ad object that hands load failures to a NotSupportedTask through the listener holder
 * rather than casting the listener itself. It also keeps its own AdHolder, exposed through
 * getHolder, and reads ad type and placement id from the config map.
 */
package app.ads.adapter;

import android.app.Activity;

import core.AdBase;
import core.SelfRenderAdInfo;

import com.leyun.ads.AdType;
import com.leyun.core.tool.MapWrapper;

import api.SelfRenderAdApi;

import state.SelfRenderAdState;

import holder.AdHolder;

public final class SelfRenderAdImpl extends AdBase<SelfRenderAdState> implements SelfRenderAdApi {
    /**
     * Created with the object and returned by getHolder as the same instance on every call.
     */
    public final AdHolder holder = new AdHolder();

    public SelfRenderAdImpl(Activity activity, MapWrapper mapWrapper, SelfRenderAdInfo info) {
        super(activity, mapWrapper, info, new SelfRenderAdState());
    }

    @Override
    public final SelfRenderAdState getState() {
        return state;
    }

    @Override
    public final boolean isCacheValid() {
        return false;
    }

    @Override
    public final AdType getAdType() {
        return mapWrapper.opt("adType", null);
    }

    @Override
    public final String getPlacementId() {
        // Empty string when no placement id is configured.
        return mapWrapper.opt("ad_placement_id", "");
    }

    @Override
    public final boolean getMisTouch() {
        throw null;
    }

    @Override
    public final AdHolder getHolder() {
        return holder;
    }

    @Override
    public final void loadAd() {
        // The task is built with this ad and the code 2 and given to the state's listener holder;
        // no ad request is made.
        state.listenerHolder.ifPresent(new NotSupportedTask(this, 2));
    }

    @Override
    public final void release() {
        throw null;
    }
}
