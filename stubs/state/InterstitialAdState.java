// Stand-in for the host's InterstitialAdState.
package state;

public final class InterstitialAdState extends AdState {
}
