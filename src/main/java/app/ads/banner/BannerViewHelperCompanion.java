package app.ads.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.leyun.ads.BannerAd;

/**
 * Finds the banner view that the host has put on an activity.
 */
public final class BannerViewHelperCompanion {

    /** The first BannerAd under the activity's content, or null when there is none. */
    public static View getBannerView(Activity activity) {
        return find(activity.findViewById(android.R.id.content));
    }

    private static View find(View view) {
        if (view instanceof BannerAd) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
