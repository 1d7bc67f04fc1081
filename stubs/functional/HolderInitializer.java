// Stand-in for the host's functional interface HolderInitializer.
package functional;

public interface HolderInitializer {
    void initialize(holder.AdHolder holder);
}
