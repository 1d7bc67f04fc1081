package lazyinit;

import java.util.function.Supplier;

/**
 * A value made by its supplier on the first getValue call and kept after.
 */
public final class LazyHolder {
    private Supplier<?> supplier;
    private Object value;

    public LazyHolder(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    public synchronized Object getValue() {
        if (supplier != null) {
            value = supplier.get();
            supplier = null;
        }
        return value;
    }
}
