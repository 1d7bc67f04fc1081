/*
 * A click bound to a native template ad. Kind 2 is its continue button, which closes the ad.
 */
package binding;

import android.view.View;

import ads.template.NativeAd;

public final class BoundClickListener implements View.OnClickListener {

    public final NativeAd owner;
    public final int kind;

    public BoundClickListener(NativeAd owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            owner.prepareView();
        }
    }
}
