// Stand-in for the host's ad state: the listener that the host registers for an ad.
package state;

import holder.AdHolder;

public abstract class AdState {
    public final AdHolder listenerHolder = new AdHolder();
}
