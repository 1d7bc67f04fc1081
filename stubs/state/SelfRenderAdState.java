// Stand-in for the host's SelfRenderAdState.
package state;

public final class SelfRenderAdState extends AdState {
}
