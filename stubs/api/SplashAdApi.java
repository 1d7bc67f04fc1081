// Stand-in for the host's SplashAdApi.
package api;

public interface SplashAdApi extends AdApi {
    void preload();
}
