// Stand-in for the host's AdShowListener, which the host hands to AdSdk.showAd.
package f1;

public interface AdShowListener {
}
