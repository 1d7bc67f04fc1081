/*
 * Drives MediationAdapter under Robolectric the way a host would. It builds ads from a MapWrapper
 * config, puts a RecordingListener into each ad's state, calls load or show, and compares the
 * recorded event strings with the expected ones. Load results arrive through the main looper, so
 * tests run idle() before checking them. The banner tests also inspect the views built inside the
 * BannerAd and the placement chosen by the shared AdSettings.
 */
package app.ads.adapter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.template.InterstitialAd;

import api.AdApi;

import app.ads.banner.BannerAdCallback;
import app.ads.banner.BannerAdImpl;

import com.leyun.ads.AdType;
import com.leyun.ads.BannerAd;
import com.leyun.core.tool.MapWrapper;

import core.AdSettings;
import core.FloatIconAdInfo;
import core.InterstitialAdInfo;
import core.NativeAdInfo;
import core.NativeIconAdInfo;
import core.RewardVideoAdInfo;
import core.SelfRenderAdInfo;
import core.SplashAdInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import state.AdState;
import testing.RecordingListener;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    private Activity activity;
    private final MediationAdapter adapter = new MediationAdapter();
    /**
     * A null echo stream records events without printing them. JUnit builds a new test object for
     * each test method, so every test starts with an empty event list.
     */
    private final RecordingListener listener = new RecordingListener(null);

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * AdSettings hands out one shared config, so a test that sets bannerLocation to true would
     * otherwise leave later banner loads placed at the top.
     */
    @After
    public void resetBannerLocation() {
        AdSettings.getConfig().bannerLocation = false;
    }

    /**
     * Runs the tasks waiting on the main looper; posted load callbacks record nothing until this
     * runs.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds one ad of each kind in this fixed order: banner, splash, interstitial, native, reward
     * video, self-render, float icon, native icon. Later tests pick ads by their index in this
     * list.
     */
    private List<AdApi> createAll(MapWrapper config) {
        return asList(
                adapter.createBannerAdApi(activity, config, new BannerAd(activity)),
                adapter.createSplashAdApi(activity, config, new SplashAdInfo()),
                adapter.createInterstitialAdApi(activity, config, new InterstitialAdInfo()),
                adapter.createNativeAdApi(activity, config, new NativeAdInfo()),
                adapter.createRewardVideoAdApi(activity, config, new RewardVideoAdInfo()),
                adapter.createSelfRenderAdApi(activity, config, new SelfRenderAdInfo()),
                adapter.createFloatIconAdApi(activity, config, new FloatIconAdInfo()),
                adapter.createNativeIconAdApi(activity, config, new NativeIconAdInfo()));
    }

    @Test
    public void factoryCreatesEachKindFromItsConfig() {
        Map<String, Object> values = new HashMap<>();
        values.put("ad_placement_id", "p-1");
        values.put("adType", AdType.NATIVE);
        MapWrapper config = new MapWrapper(values);
        assertFalse(adapter.init(activity, config));

        List<AdApi> ads = createAll(config);
        List<Class<?>> kinds = new ArrayList<>();
        for (AdApi ad : ads) {
            kinds.add(ad.getClass());
            assertEquals("p-1", ad.getPlacementId());
            // Every kind reports the config's adType except the interstitial, which reports null.
            assertEquals(ad instanceof InterstitialAd ? null : AdType.NATIVE, ad.getAdType());
        }
        assertEquals(asList(BannerAdImpl.class, SplashAdImpl.class, InterstitialAd.class, NativeAdImpl.class,
                RewardVideoAdImpl.class, SelfRenderAdImpl.class, FloatIconAdImpl.class, NativeIconAdImpl.class), kinds);

        for (AdApi ad : createAll(new MapWrapper(Collections.emptyMap()))) {
            assertEquals("", ad.getPlacementId());
            assertNull(ad.getAdType());
        }
    }

    /**
     * Puts the test's listener into the banner's state before any load, so every event of that
     * load reaches it.
     */
    private BannerAdImpl banner(String placementId, BannerAd bannerAd) {
        BannerAdImpl banner = (BannerAdImpl) adapter.createBannerAdApi(activity,
                new MapWrapper(Collections.singletonMap("ad_placement_id", placementId)), bannerAd);
        banner.getState().listenerHolder.value = listener;
        return banner;
    }

    private static FrameLayout innerContainer(BannerAd bannerAd) {
        return (FrameLayout) ((ViewGroup) bannerAd.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void bannerLoadsShowsAndReportsItsEvents() {
        BannerAd bannerAd = new BannerAd(activity);
        activity.setContentView(bannerAd);
        BannerAdImpl banner = banner("banner-1", bannerAd);
        banner.loadAd();
        // The first idle delivers the load result. bindCallbacks then shows the ad, and the show
        // event only arrives after the second idle.
        idle();
        banner.bindCallbacks();
        idle();

        FrameLayout inner = innerContainer(bannerAd);
        assertSame(inner, banner.adConfig.bannerContainer);
        assertEquals(1, inner.getChildCount());
        assertTrue(inner.getChildAt(0).isShown());
        // The click and the dismiss sent through the banner's callback are expected as "clicked"
        // and "closed", not "dismissed".
        inner.getChildAt(0).performClick();
        ((BannerAdCallback) banner.callbackHolder.get()).onAdDismissed();
        assertEquals(asList("loaded", "displayed", "clicked", "closed"), listener.events);
    }

    @Test
    public void bannerPlacementReloadAndErrors() {
        BannerAd bannerAd = new BannerAd(activity);
        // No idle has run yet, so the inner container and its bottom gravity are set up by loadAd
        // itself.
        banner("banner-1", bannerAd).loadAd();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) innerContainer(bannerAd).getLayoutParams()).gravity);

        AdSettings.getConfig().bannerLocation = true;
        // Reloading into the same BannerAd leaves it with one child, so the earlier layout is
        // replaced rather than stacked, and bannerLocation true moves it to the top.
        banner("banner-1", bannerAd).loadAd();
        assertEquals(1, bannerAd.getChildCount());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) innerContainer(bannerAd).getLayoutParams()).gravity);
        idle();

        // The idle above delivered both pending loads; their events are dropped so only the
        // empty-placement load is checked.
        listener.events.clear();
        banner("", new BannerAd(activity)).loadAd();
        idle();
        // The expected text is AdErrorCode's code then message: code 1001 and the message
        // "external code -1: empty placement id".
        assertEquals(asList("error 1001 external code -1: empty placement id"), listener.events);
    }

    @Test
    public void adsThatNeverLoadReportNotSupportedToARegisteredListener() {
        MapWrapper config = new MapWrapper(Collections.emptyMap());
        List<AdApi> ads = createAll(config);
        // The pass without a listener must record nothing and must not throw.
        for (boolean registered : new boolean[] {false, true}) {
            // Indices 3 to 7 are native, reward video, self-render, float icon and native icon;
            // the splash is tried through preload below.
            for (AdApi ad : ads.subList(3, 8)) {
                ((AdState) ad.getState()).listenerHolder.value = registered ? listener : null;
                ad.loadAd();
            }
            SplashAdImpl splash = (SplashAdImpl) ads.get(1);
            splash.getState().listenerHolder.value = registered ? listener : null;
            splash.preload();
        }
        // Five ads plus the splash give six errors from the registered pass. No idle ran, so they
        // were reported during the calls themselves.
        assertEquals(Collections.nCopies(6, "error -1 not supported"), listener.events);
    }
}
