// Stand-in for the host's BannerAdListener.
package listener;

public interface BannerAdListener extends AdLoadListener {
    void onDisplayed(Object ad);

    void onAdClicked(Object ad);

    void onClosed(Object ad);
}
