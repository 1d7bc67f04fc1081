// Stand-in for the host's functional interface Action.
package functional;

public interface Action {
    void run();
}
