// Stand-in for the host's NativeAdListener.
package listener;

public interface NativeAdListener extends AdLoadListener {
    void onDisplayed(Object ad);

    void onAdClicked(Object ad);

    void onClosed(Object ad);
}
