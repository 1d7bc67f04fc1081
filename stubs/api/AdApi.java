// Stand-in for the host's ad API: what the host calls on every kind of ad. Each kind's API extends it.
package api;

import com.leyun.ads.AdType;

public interface AdApi {
    String getPlacementId();

    boolean getMisTouch();

    default AdType getAdType() {
        return null;
    }

    default Object getState() {
        return null;
    }

    default Object getAdState() {
        return getState();
    }

    default void loadAd() {
    }

    default void showAd() {
    }

    default boolean isShow() {
        return false;
    }

    default boolean isCacheValid() {
        return false;
    }

    default void reportError() {
    }

    default void reportLoadError() {
    }

    default void handleMisTouch() {
    }

    default void release() {
    }
}
