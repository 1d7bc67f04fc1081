/*
 * Acts as a host run by hand: it builds an interstitial, a banner and a native ad for the
 * placement id taken from the "placement" system property. It loads and shows each ad in turn,
 * printing every event through a RecordingListener that echoes to standard out, then the whole
 * list for that ad. Robolectric supplies the activity and the main looper that delivers load
 * results.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import api.AdApi;
import api.BannerAdApi;

import app.ads.adapter.MediationAdapter;

import com.leyun.ads.BannerAd;
import com.leyun.core.tool.MapWrapper;

import core.InterstitialAdInfo;
import core.NativeAdInfo;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import state.AdState;
import testing.RecordingListener;

/**
 * Plays the host: asks the adapter for an interstitial, a banner and a native ad, with the placement id
 * given as -Dplacement, loads and shows each, and prints every event. Started on its own (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterExample {

    @Test
    public void run() {
        String placement = System.getProperty("placement", "");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapWrapper config = new MapWrapper(Collections.singletonMap("ad_placement_id", placement));
        MediationAdapter adapter = new MediationAdapter();
        System.out.println("placement id: \"" + placement + "\"; init: " + adapter.init(activity, config));

        BannerAd bannerAd = new BannerAd(activity);
        // Making the BannerAd the activity's content attaches the banner's view, so it can
        // actually be shown.
        activity.setContentView(bannerAd);
        BannerAdApi banner = adapter.createBannerAdApi(activity, config, bannerAd);
        AdApi[] ads = {adapter.createInterstitialAdApi(activity, config, new InterstitialAdInfo()), banner,
                adapter.createNativeAdApi(activity, config, new NativeAdInfo())};
        for (AdApi ad : ads) {
            String name = ad.getClass().getSimpleName();
            System.out.println(name + ":");
            // A new listener per ad keeps each printed list to that ad's own events.
            RecordingListener listener = new RecordingListener(System.out);
            ((AdState) ad.getAdState()).listenerHolder.value = listener;
            ad.loadAd();
            shadowOf(Looper.getMainLooper()).idle();
            // A banner is shown through bindCallbacks rather than showAd.
            if (ad == banner) {
                banner.bindCallbacks();
            } else {
                ad.showAd();
            }
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(name + " reported " + listener.events);
        }
    }
}
