// Stand-in for the host's functional interface ValueMapper.
package functional;

public interface ValueMapper {
    Object apply(Object value);
}
