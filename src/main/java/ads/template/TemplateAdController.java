/*
 * The base of both template ads. It holds what the host created the ad with, the MMAdTemplate that loads
 * (holder), the view the template is loaded into (containerHolder) and the loaded MMTemplateAd
 * (templateHolder). It is the template's load listener; the subclass sets itself as the listener that
 * callbacks hands to the template when it is shown.
 */
package ads.template;

import android.app.Activity;

import com.leyun.core.tool.MapWrapper;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import holder.AdHolder;
import state.AdState;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TemplateAdController implements MMAdTemplate.TemplateAdListener, MMTemplateAd.TemplateAdInteractionListener {

    public final Activity activity;
    public final MapWrapper config;
    public final Object info;
    public final AdState state;
    public final Callbacks callbacks = new Callbacks();
    public final AdHolder holder = new AdHolder();
    public final AdHolder containerHolder = new AdHolder();
    public final AdHolder templateHolder = new AdHolder();
    /** Set while a template is loading or held, so that loadAd starts no second one. */
    public final AtomicBoolean loading = new AtomicBoolean();
    public boolean ready;

    protected TemplateAdController(Activity activity, MapWrapper config, Object info, AdState state) {
        this.activity = activity;
        this.config = config;
        this.info = info;
        this.state = state;
    }

    /** Closes the ad: takes its views off the screen, releases the template and tells the listener. */
    public abstract void prepareView();

    public String getPlacementId() {
        return config.opt("ad_placement_id", "");
    }

    /** Destroys the held template, after which a new load may start. */
    public void releaseTemplate() {
        templateHolder.ifPresent(ad -> ((MMTemplateAd) ad).destroy());
        templateHolder.value = null;
        loading.set(false);
    }

    /** An ad that shows while its activity is already finishing is closed at once. */
    public void closeIfNeeded() {
        if (activity.isFinishing()) {
            prepareView();
        }
    }

    @Override
    public void onTemplateAdLoaded(List<MMTemplateAd> adList) {
        if (adList != null && !adList.isEmpty()) {
            templateHolder.value = adList.get(0);
            ready = true;
        }
    }

    @Override
    public void onTemplateAdLoadError(MMAdError mmAdError) {
        loading.set(false);
    }

    /** What is handed to the template when it is shown. */
    public static final class Callbacks {
        public MMTemplateAd.TemplateAdInteractionListener listener;
    }
}
