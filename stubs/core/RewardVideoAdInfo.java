// Stand-in for the host's RewardVideoAdInfo: what the host knows of the ad it asks for.
package core;

public class RewardVideoAdInfo {
}
