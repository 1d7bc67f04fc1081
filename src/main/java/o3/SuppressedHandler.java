package o3;

/**
 * A handler of suppressed throwables, as ThrowableSuppressor creates them.
 */
public interface SuppressedHandler {
}
