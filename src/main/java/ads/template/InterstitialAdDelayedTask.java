/*
 * Runs after an interstitial's template event: kind 0 follows a dismiss and closes the ad; kind 1 follows
 * a click and closes the ad only if it is still shown.
 */
package ads.template;

public final class InterstitialAdDelayedTask implements Runnable {

    public final InterstitialAd owner;
    public final int kind;

    public InterstitialAdDelayedTask(InterstitialAd owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0 || owner.isShow()) {
            owner.prepareView();
        }
    }
}
