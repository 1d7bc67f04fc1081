// Stand-in for the host's NativeAdState.
package state;

public final class NativeAdState extends AdState {
}
