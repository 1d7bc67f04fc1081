/*
 * Adds one throwable to another as suppressed through the reflected method, and does nothing when
 * that method is unavailable. Any failure from the reflective call is rethrown unchecked.
 */
package app.util.suppress;

import runtime.Checks;

public class ThrowableSuppressor {


    public void addSuppressed(Throwable throwable, Throwable thrownException) {
        Checks.checkNotNullParameter(throwable);
        Checks.checkNotNullParameter(thrownException);
        if (SuppressedReflection.addSuppressedMethod != null) {
            try {
                SuppressedReflection.addSuppressedMethod.invoke(throwable, thrownException);
            } catch (Throwable thrown) {
                // Whatever invoke throws is rethrown as-is without being declared; sneakyThrow
                // never returns, and the throw statement only satisfies the compiler.
                throw sneakyThrow(thrown);
            }
        }
    }

    public SuppressedHandler createSuppressedHandler() {
        // A new handler is made on every call.
        return new DefaultSuppressedHandler();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
