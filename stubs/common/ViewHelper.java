// Stand-in for the host's ViewHelper: finds the layouts that ads are put on.
package common;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public final class ViewHelper {
    private static final String AD_LAYER = "ad_layer";

    /**
     * Layer 2 is the host's ad layer: a FrameLayout filling the activity's content frame, made on first use.
     * Null for another layer, or when the content frame is not a FrameLayout.
     */
    public static FrameLayout getRootLayout(Activity activity, int layer) {
        View content = activity.findViewById(android.R.id.content);
        if (layer != 2 || !(content instanceof FrameLayout)) {
            return null;
        }
        FrameLayout adLayer = (FrameLayout) content.findViewWithTag(AD_LAYER);
        if (adLayer == null) {
            adLayer = new FrameLayout(activity);
            adLayer.setTag(AD_LAYER);
            ((FrameLayout) content).addView(adLayer, new FrameLayout.LayoutParams(-1, -1));
        }
        return adLayer;
    }
}
