// Stand-in for the host's RewardVideoAdApi.
package api;

public interface RewardVideoAdApi extends AdApi {
}
