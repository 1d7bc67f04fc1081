/*
 * Checks small helpers on their own: the throwable suppressor, the id and map argument matchers,
 * the view resource helper, the reflective ad info reader, and the event dispatcher that relays
 * each event to its listeners. Each test sets plain objects or fields directly and asserts on the
 * result, so a change in a helper's null handling or ordering shows up here.
 */
package helpers;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.util.suppress.ThrowableSuppressor;

import com.leyun.core.tool.MapWrapper;
import com.miui.zeus.mimo.sdk.ad.banner.BannerAdImpl;
import com.miui.zeus.mimo.sdk.ad.interstitial.InterstitialAdImpl;
import com.miui.zeus.mimo.sdk.ad.reward.RewardVideoAdImpl;
import com.miui.zeus.mimo.sdk.ad.template.TemplateAdImpl;
import com.miui.zeus.mimo.sdk.callback.IdProvider;
import com.miui.zeus.mimo.sdk.callback.MapProvider;
import com.miui.zeus.mimo.sdk.config.SdkConfig;
import com.miui.zeus.mimo.sdk.reflect.AdInfoReader;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.view.ViewResourceHelper;

import event.Listener;
import event.dispatch.EventDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.Entry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void suppressorAddsSuppressedAndRefusesNull() {
        ThrowableSuppressor suppressor = new ThrowableSuppressor();
        Throwable first = new Exception("first");
        Throwable second = new Exception("second");
        suppressor.addSuppressed(first, second);
        // addSuppressed attaches the second throwable to the first one's suppressed list.
        assertArrayEquals(new Throwable[] {second}, first.getSuppressed());

        // A null on either side is expected to throw NullPointerException rather than be skipped.
        assertThrows(NullPointerException.class, () -> suppressor.addSuppressed(first, null));
        assertThrows(NullPointerException.class, () -> suppressor.addSuppressed(null, second));
        // Each call to createSuppressedHandler is expected to return a new object.
        assertNotSame(suppressor.createSuppressedHandler(), suppressor.createSuppressedHandler());
    }

    @Test
    public void argumentMatchers() {
        IdProvider id = () -> 7;
        // matchesId is false for no arguments, and true only when the first argument equals the
        // provider's id. Here 7 matches whatever follows it, and 8 does not.
        assertFalse(IdProvider.IdProviderHelper.matchesId(id, new Object[0]));
        assertTrue(IdProvider.IdProviderHelper.matchesId(id, new Object[] {7, "ignored"}));
        assertFalse(IdProvider.IdProviderHelper.matchesId(id, new Object[] {8}));

        MapProvider map = () -> Collections.singletonMap(3, new Entry());
        // hasEntry looks the first argument up as a key: Integer 3 is found, 4 is not, and the
        // string "3" is not either, since the key's type counts.
        assertFalse(MapProvider.MapProviderHelper.hasEntry(map, new Object[0]));
        assertTrue(MapProvider.MapProviderHelper.hasEntry(map, new Object[] {3}));
        assertFalse(MapProvider.MapProviderHelper.hasEntry(map, new Object[] {4}));
        assertFalse(MapProvider.MapProviderHelper.hasEntry(map, new Object[] {"3"}));
    }

    @Test
    public void viewResourceHelperSetsTheIdAndWaitsForTheContext() {
        View view = new View(RuntimeEnvironment.getApplication());
        // applyViewTag sets the view's id to the given number.
        ViewResourceHelper.applyViewTag(view, 42);
        assertEquals(42, view.getId());

        // getResourceId needs the SdkConfig context: with null it throws NullPointerException, and
        // with the application context it returns the same value on each call.
        SdkConfig.getInstance().setContext(null);
        assertThrows(NullPointerException.class, ViewResourceHelper::getResourceId);
        SdkConfig.getInstance().setContext(RuntimeEnvironment.getApplication());
        assertEquals(ViewResourceHelper.getResourceId(), ViewResourceHelper.getResourceId());
    }

    @Test
    public void adInfoReaderReadsEachFieldAndRefusesNull() {
        BaseAdInfo info = new BaseAdInfo();
        // Fields are set directly where AdInfoReader reads them. The reward token comes from mId
        // and its code from mUpId, the other tokens come from mUpId, and the banner's info comes
        // from mCurrentAdInfo.
        RewardVideoAdImpl reward = new RewardVideoAdImpl();
        reward.mAdInfo = info;
        reward.mId = "reward-id";
        reward.mUpId = "reward-up";
        InterstitialAdImpl interstitial = new InterstitialAdImpl();
        interstitial.mAdInfo = info;
        interstitial.mUpId = "inters-up";
        BannerAdImpl banner = new BannerAdImpl();
        banner.mCurrentAdInfo = info;
        banner.mUpId = "banner-up";
        TemplateAdImpl template = new TemplateAdImpl();
        template.mAdInfo = info;
        template.mUpId = "template-up";

        assertSame(info, AdInfoReader.getRewardAdInfo(reward));
        assertEquals("reward-id", AdInfoReader.getRewardAdToken(reward));
        assertEquals("reward-up", AdInfoReader.getRewardAdCode(reward));
        assertSame(info, AdInfoReader.getInterstitialAdInfo(interstitial));
        assertEquals("inters-up", AdInfoReader.getInterstitialAdToken(interstitial));
        assertSame(info, AdInfoReader.getBannerAdInfo(banner));
        assertEquals("banner-up", AdInfoReader.getBannerAdToken(banner));
        assertSame(info, AdInfoReader.getTemplateAdInfo(template));
        assertEquals("template-up", AdInfoReader.getTemplateAdToken(template));

        // A template with no mUpId makes the token read throw NullPointerException.
        assertThrows(NullPointerException.class, () -> AdInfoReader.getTemplateAdToken(new TemplateAdImpl()));
    }

    /**
     * Prefixes each event with its label and adds it to a list shared by all recorders, so the
     * list shows the order across listeners.
     */
    private static final class Recorder implements Listener {
        private final String label;
        private final List<String> heard;

        Recorder(String label, List<String> heard) {
            this.label = label;
            this.heard = heard;
        }

        @Override
        public void init() {
        }

        @Override
        public void onEvent(String name) {
            heard.add(label + ":" + name);
        }

        @Override
        public void onEventObject(String name, MapWrapper args) {
            // args.getAll() prints as a map, for example {k=v}.
            heard.add(label + ":" + name + args.getAll());
        }

        @Override
        public void onEvent(String name, String arg1) {
            heard.add(label + ":" + name + "," + arg1);
        }

        @Override
        public void onEvent(String name, int sn, String eventPath, int eventCode, String buildCode) {
            heard.add(label + ":" + name + "," + sn + "," + eventPath + "," + eventCode + "," + buildCode);
        }
    }

    @Test
    public void eventDispatcherReachesEveryListenerInOrder() {
        List<String> heard = new ArrayList<>();
        EventDispatcher dispatcher = new EventDispatcher();
        dispatcher.listeners.put("a", new Recorder("a", heard));
        dispatcher.listeners.put("b", new Recorder("b", heard));
        // A second put under "a" replaces the first recorder. The expected order, a2 before b,
        // means "a" stays ahead of "b".
        dispatcher.listeners.put("a", new Recorder("a2", heard));

        // Each event is expected to reach every listener before the next event is sent.
        dispatcher.onEvent("start");
        dispatcher.onEventObject("obj", new MapWrapper(Collections.singletonMap("k", "v")));
        dispatcher.onEvent("pair", "x");
        dispatcher.onEvent("full", 1, "/p", 2, "b3");
        assertEquals(asList("a2:start", "b:start", "a2:obj{k=v}", "b:obj{k=v}", "a2:pair,x", "b:pair,x",
                "a2:full,1,/p,2,b3", "b:full,1,/p,2,b3"), heard);
    }
}
