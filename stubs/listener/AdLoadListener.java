// Stand-in for the host's AdLoadListener; ad is the info or view that the host created the ad with.
package listener;

import error.AdErrorCode;

public interface AdLoadListener {
    void onAdLoaded(Object ad);

    void onError(Object ad, AdErrorCode errorCode);
}
