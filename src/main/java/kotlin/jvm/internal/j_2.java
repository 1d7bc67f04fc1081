package kotlin.jvm.internal;

import java.util.function.Supplier;

import lazyinit.LazyHolder;

/**
 * Makes lazy holders.
 */
public final class j_2 {

    /** A holder whose value the supplier makes on first use. */
    public static LazyHolder o(Supplier<?> supplier) {
        return new LazyHolder(supplier);
    }
}
