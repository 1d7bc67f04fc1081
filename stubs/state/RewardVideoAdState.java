// Stand-in for the host's RewardVideoAdState.
package state;

public final class RewardVideoAdState extends AdState {
}
