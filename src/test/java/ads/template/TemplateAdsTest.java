/*
 * Drives InterstitialAd and NativeAd through load, show, click, dismiss and error under
 * Robolectric. The main looper is advanced by exact amounts to pin down each delayed close. Every
 * ad in a test shares one RecordingListener, which records each callback as a string, so the
 * assertions compare the whole ordered event list.
 */
package ads.template;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.ads.adapter.MediationAdapter;

import com.leyun.ads.R;
import com.leyun.ads.SelfRenderAdContainer;
import com.leyun.core.tool.MapWrapper;
import com.xiaomi.ad.mediation.MMAdError;

import common.ViewHelper;
import core.InterstitialAdInfo;
import core.NativeAdInfo;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.RecordingListener;

@RunWith(RobolectricTestRunner.class)
public class TemplateAdsTest {
    /**
     * Recorded when a load runs with an empty placement id. The interstitial test and the native
     * test both expect it.
     */
    private static final String EMPTY_PLACEMENT_ERROR = "error 1001 external code -1: empty placement id";

    private Activity activity;
    private final RecordingListener listener = new RecordingListener(null);

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static MapWrapper config(String placementId) {
        return new MapWrapper(Collections.singletonMap("ad_placement_id", placementId));
    }

    /**
     * Runs the main-looper tasks that fall due within the given time, which is how the 100 ms and
     * 1000 ms close delays are measured.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs only the tasks that are already due.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private InterstitialAd interstitial(String placementId) {
        // The cast checks that MediationAdapter hands back this InterstitialAd.
        InterstitialAd ad = (InterstitialAd) new MediationAdapter().createInterstitialAdApi(activity, config(placementId), new InterstitialAdInfo());
        ad.getAdState().listenerHolder.value = listener;
        return ad;
    }

    private NativeAd nativeAd(String placementId) {
        NativeAd ad = new NativeAd(activity, config(placementId), new NativeAdInfo());
        ad.getAdState().listenerHolder.value = listener;
        return ad;
    }

    private static View templateView(TemplateAdController ad) {
        // The template's own view is the first child of template_container inside the ad's
        // container. Clicking it records clicked.
        return ((ViewGroup) ((View) ad.containerHolder.get()).findViewById(R.id.template_container)).getChildAt(0);
    }

    @Test
    public void interstitialLoadsShowsAndIsDismissed() {
        InterstitialAd ad = interstitial("inters-1");
        ad.loadAd();
        idle();
        ad.showAd();
        idle();
        assertTrue(ad.isShow());
        assertSame(ViewHelper.getRootLayout(activity, 2), ((View) ad.containerHolder.get()).getParent());

        ad.callbacks.listener.onAdDismissed();
        // The dismiss close runs 100 ms later. At 99 ms the ad still shows; at 100 ms it is closed
        // and its template is released.
        idleFor(99);
        assertTrue(ad.isShow());
        idleFor(1);
        assertFalse(ad.isShow());
        assertNull(ad.templateHolder.value);
        assertEquals(asList("loaded", "displayed", "dismissed"), listener.events);

        // The released template lets a new load start.
        ad.loadAd();
        idle();
        assertEquals("loaded", listener.events.get(3));
    }

    @Test
    public void interstitialLoadsOnceAndShowsOnlyWhenLoaded() {
        InterstitialAd ad = interstitial("inters-1");
        ad.showAd();
        // Showing before any load does nothing and records no event, since the list later holds
        // only loaded.
        assertFalse(ad.isShow());

        ad.loadAd();
        Object template = ad.holder.value;
        // The second loadAd is ignored while loading is set, so the holder keeps the same template
        // and only one loaded follows.
        ad.loadAd();
        idle();
        assertSame(template, ad.holder.value);
        assertEquals(asList("loaded"), listener.events);
    }

    @Test
    public void interstitialClickClosesASecondLaterOnlyWhenStillShown() {
        InterstitialAd ad = interstitial("inters-1");
        ad.loadAd();
        idle();
        ad.showAd();
        idle();
        templateView(ad).performClick();
        // The click's close waits 1000 ms and finds the ad still shown, so it closes it and
        // records dismissed.
        idleFor(999);
        assertTrue(ad.isShow());
        idleFor(1);
        assertFalse(ad.isShow());
        assertEquals(asList("loaded", "displayed", "clicked", "dismissed"), listener.events);

        ad.loadAd();
        idle();
        ad.showAd();
        idle();
        templateView(ad).performClick();
        // Here the dismiss closes the ad first. When the click's task runs, the ad is no longer
        // shown, so no second dismissed is recorded.
        ad.callbacks.listener.onAdDismissed();
        idleFor(1000);
        assertEquals(asList("loaded", "displayed", "clicked", "dismissed", "loaded", "displayed", "clicked", "dismissed"), listener.events);
    }

    @Test
    public void interstitialErrorsAndFinishingActivity() {
        InterstitialAd failing = interstitial("");
        failing.loadAd();
        idle();
        assertEquals(asList(EMPTY_PLACEMENT_ERROR), listener.events);
        // The error ended the load, so the next loadAd tries again.
        failing.loadAd();
        idle();
        // The second error shows that the retry was made.
        assertEquals(2, listener.events.size());

        listener.events.clear();
        InterstitialAd ad = interstitial("inters-1");
        ad.loadAd();
        idle();
        ad.showAd();
        // The error reaches the listener even though the show is still queued on the looper.
        ad.callbacks.listener.onError(new MMAdError(7, "e7", "render failed"));
        assertEquals(asList("loaded", "error 7 external code e7: render failed"), listener.events);

        // The activity finishes before the queued show runs, so the ad closes as soon as it is
        // displayed, with no delay.
        activity.finish();
        idle();
        assertFalse(ad.isShow());
        assertEquals(asList("loaded", "error 7 external code e7: render failed", "displayed", "dismissed"), listener.events);
    }

    @Test
    public void nativeAdLoadsShowsAndContinueCloses() {
        NativeAd ad = nativeAd("native-1");
        View container = (View) ad.container.get();
        View content = container.findViewById(R.id.native_ad_content);
        // Before any load, the native content is transparent.
        assertEquals(0.0F, content.getAlpha(), 0.0F);

        ad.loadAd();
        idle();
        // Loading already attaches the container, through one parent in between, to the same root
        // layout the interstitial uses.
        assertSame(ViewHelper.getRootLayout(activity, 2), container.getParent().getParent());
        assertTrue(ad.containerHolder.get() instanceof SelfRenderAdContainer);

        ad.showAd();
        // The second showAd is refused with error -3.
        ad.showAd();
        idle();
        assertTrue(ad.isShow());
        assertSame(content, ((View) ad.containerHolder.get()).getParent());
        // Showing moves the template container into native_ad_content and makes that view opaque.
        assertEquals(1.0F, content.getAlpha(), 0.0F);

        templateView(ad).performClick();
        // The continue button closes the ad at once and makes the content transparent again.
        container.findViewById(R.id.btn_continue).performClick();
        assertFalse(ad.isShow());
        assertEquals(0.0F, content.getAlpha(), 0.0F);
        // The click's delayed close finds the ad closed already.
        idleFor(1000);
        // Only one closed appears, so the delayed click close did nothing.
        assertEquals(asList("loaded", "error -3 already showing", "displayed", "clicked", "closed"), listener.events);
    }

    @Test
    public void nativeAdRulesAndErrors() {
        NativeAd ad = nativeAd("native-1");
        assertFalse(ad.isShow());
        ad.showAd();
        // Before a load, the native ad reports error -2, where the interstitial stays silent.
        assertEquals(asList("error -2 not ready"), listener.events);

        ad.loadAd();
        idle();
        ad.showAd();
        idle();
        ad.callbacks.listener.onAdDismissed();
        // A native dismiss closes the ad within 100 ms and releases its template.
        idleFor(100);
        assertFalse(ad.isShow());
        assertNull(ad.templateHolder.value);
        assertEquals(asList("error -2 not ready", "loaded", "displayed", "closed"), listener.events);

        listener.events.clear();
        // An error on a closed ad still reaches the listener.
        ad.callbacks.listener.onError(new MMAdError(7, "e7", "render failed"));
        NativeAd failing = nativeAd("");
        failing.loadAd();
        idle();
        assertEquals(asList("error 7 external code e7: render failed", EMPTY_PLACEMENT_ERROR), listener.events);
    }
}
