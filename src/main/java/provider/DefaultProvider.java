package provider;

import java.util.function.Supplier;
import java.util.logging.Logger;

/**
 * Supplies the event logger.
 */
public final class DefaultProvider implements Supplier<Logger> {
    public static final DefaultProvider INSTANCE = new DefaultProvider();

    @Override
    public Logger get() {
        return Logger.getLogger("event.dispatch");
    }
}
