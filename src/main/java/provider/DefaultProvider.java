/*
 * A stateless singleton. Each invoke looks up the java.util.logging logger named event.dispatch.
 */
package provider;

import java.util.logging.Logger;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the event logger.
 */
public final class DefaultProvider implements Function0<Logger> {
    public static final DefaultProvider INSTANCE = new DefaultProvider();

    @Override
    public Logger invoke() {
        return Logger.getLogger("event.dispatch");
    }
}
