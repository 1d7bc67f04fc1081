package app.util.suppress;

/**
 * A handler of suppressed throwables, as ThrowableSuppressor creates them.
 */
public interface SuppressedHandler {
}
