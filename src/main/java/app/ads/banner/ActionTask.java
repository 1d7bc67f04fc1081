package app.ads.banner;

import android.view.View;

import com.xiaomi.ad.mediation.template.MMTemplateAd;

import functional.ValueConsumer;

/**
 * What a banner's bindCallbacks binds. Kind 26 takes the banner's SDK callback and shows the loaded banner
 * with it, when one is loaded; kind 27 takes the BannerAd and makes it visible.
 */
public final class ActionTask implements ValueConsumer {
    public final int kind;

    public ActionTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        if (kind == 26) {
            BannerAdCallback callback = (BannerAdCallback) obj;
            callback.owner.holder.ifPresent(ad -> ((MMTemplateAd) ad).showAd(callback));
        } else if (kind == 27) {
            ((View) obj).setVisibility(View.VISIBLE);
        }
    }
}
