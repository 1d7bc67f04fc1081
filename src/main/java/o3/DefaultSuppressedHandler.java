package o3;

/**
 * The handler that ThrowableSuppressor creates.
 */
public final class DefaultSuppressedHandler implements SuppressedHandler {
}
