// Stand-in for the host's NativeIconAdApi.
package api;

public interface NativeIconAdApi extends AdApi {
}
