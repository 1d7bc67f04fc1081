// Stand-in for the host's NativeIconAdState.
package state;

public final class NativeIconAdState extends AdState {
}
