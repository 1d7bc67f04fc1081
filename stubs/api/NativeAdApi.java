// Stand-in for the host's NativeAdApi.
package api;

public interface NativeAdApi extends AdApi {
}
