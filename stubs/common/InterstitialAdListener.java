// Stand-in for the host's InterstitialAdListener.
package common;

import listener.AdLoadListener;

public interface InterstitialAdListener extends AdLoadListener {
    void onDisplayed(Object ad);

    void onAdClicked(Object ad);

    void onDismissed(Object ad);
}
