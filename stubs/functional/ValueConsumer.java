// Stand-in for the host's functional interface ValueConsumer.
package functional;

public interface ValueConsumer {
    void accept(Object value);
}
