// Stand-in for the host's InterstitialAdApi.
package api;

public interface InterstitialAdApi extends AdApi {
}
