/*
 * A step bound to a template ad and one more object, chosen by kind. Kind 24 takes the native ad's
 * template: its template container goes into the ad content (bound), which shows, and the template is shown
 * there. Kind 25 takes the interstitial's container: it goes onto the activity's content and the template
 * (bound) is shown in it.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.template.TemplateAdController;

import com.leyun.ads.R;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import common.ViewHelper;
import functional.ValueConsumer;

public final class BoundConsumer implements ValueConsumer {

    public final int kind;
    public final TemplateAdController owner;
    public final Object bound;

    public BoundConsumer(int kind, TemplateAdController owner, Object bound) {
        this.kind = kind;
        this.owner = owner;
        this.bound = bound;
    }

    @Override
    public void accept(Object obj) {
        MMTemplateAd ad;
        if (kind == 24) {
            ad = (MMTemplateAd) obj;
            ViewGroup content = ((View) bound).findViewById(R.id.native_ad_content);
            content.addView((View) owner.containerHolder.get());
            content.setAlpha(1.0F);
        } else {
            ad = (MMTemplateAd) bound;
            View container = (View) obj;
            FrameLayout root = ViewHelper.getRootLayout(owner.activity, 2);
            if (root != null && container.getParent() == null) {
                root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        ad.showAd(owner.callbacks.listener);
    }
}
