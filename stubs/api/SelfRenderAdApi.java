// Stand-in for the host's SelfRenderAdApi.
package api;

import holder.AdHolder;

public interface SelfRenderAdApi extends AdApi {
    AdHolder getHolder();
}
