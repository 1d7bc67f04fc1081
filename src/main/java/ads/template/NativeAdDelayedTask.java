/*
 * Runs after a native ad's template event: kind 1 follows a dismiss and closes the ad; kind 0 follows a
 * click and closes the ad only if it is still shown.
 */
package ads.template;

public final class NativeAdDelayedTask implements Runnable {

    public final NativeAd owner;
    public final int kind;

    public NativeAdDelayedTask(NativeAd owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 || owner.isShow()) {
            owner.prepareView();
        }
    }
}
