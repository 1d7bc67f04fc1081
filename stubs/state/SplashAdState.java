// Stand-in for the host's SplashAdState.
package state;

public final class SplashAdState extends AdState {
}
