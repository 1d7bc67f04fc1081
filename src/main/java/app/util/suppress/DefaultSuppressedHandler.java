package app.util.suppress;

/**
 * The handler that ThrowableSuppressor creates.
 */
public final class DefaultSuppressedHandler implements SuppressedHandler {
}
