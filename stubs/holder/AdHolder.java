// Stand-in for the host's AdHolder: an optional value.
package holder;

import java.util.NoSuchElementException;

import functional.ValueConsumer;
import functional.ValueMapper;

public final class AdHolder {
    public Object value;

    public static AdHolder ofNullable(Object value) {
        AdHolder holder = new AdHolder();
        holder.value = value;
        return holder;
    }

    public boolean isPresent() {
        return value != null;
    }

    public Object get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public void ifPresent(ValueConsumer consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    /** An empty holder when this one is empty, else one holding what mapper makes of the value. */
    public AdHolder map(ValueMapper mapper) {
        return ofNullable(value != null ? mapper.apply(value) : null);
    }
}
