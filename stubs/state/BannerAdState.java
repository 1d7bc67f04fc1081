// Stand-in for the host's BannerAdState.
package state;

public final class BannerAdState extends AdState {
}
