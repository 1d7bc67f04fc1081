// Stand-in for the host's FloatIconAdState.
package state;

public final class FloatIconAdState extends AdState {
}
