// Stand-in for the host's RewardVideoListener.
package listener;

public interface RewardVideoListener extends AdLoadListener {
}
