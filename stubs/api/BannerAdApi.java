// Stand-in for the host's BannerAdApi.
package api;

public interface BannerAdApi extends AdApi {
    void bindCallbacks();
}
