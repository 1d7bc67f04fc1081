/*
 * Static guards that throw NullPointerException for null and differ only in their message, plus an
 * equality test that accepts nulls.
 */
package runtime;

import java.util.Objects;

/**
 * Null and equality checks. Each check throws a NullPointerException for a null value.
 */
public final class Checks {

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNullParameter(Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter must not be null");
        }
    }

    public static void checkNotNullValue(Object value) {
        if (value == null) {
            throw new NullPointerException("Value must not be null");
        }
    }

    public static boolean areEqual(Object first, Object second) {
        // True for two nulls and false when only one is null. It never throws.
        return Objects.equals(first, second);
    }
}
