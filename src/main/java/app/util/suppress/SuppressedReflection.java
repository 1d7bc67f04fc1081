/*
 * Looks up Throwable's addSuppressed(Throwable) method once by reflection, in the static
 * initializer, and publishes it as addSuppressedMethod. The field stays null when the runtime's
 * Throwable has no such public method, so users must check it before invoking.
 */
package app.util.suppress;

import java.lang.reflect.Method;

import runtime.Checks;

public abstract class SuppressedReflection {
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        Checks.checkNotNullValue(methods);
        Method tmpAddSuppressedMethod = null;

        for(Method method : methods) {
            if (Checks.areEqual(method.getName(), "addSuppressed")) {
                Class[] parameterTypes = method.getParameterTypes();
                Checks.checkNotNullValue(parameterTypes);
                // Only a method with exactly one Throwable parameter matches; the first match ends
                // the search.
                if (parameterTypes.length == 1 && Checks.areEqual(parameterTypes[0], Throwable.class)) {
                    tmpAddSuppressedMethod = method;
                    break;
                }
            }
        }

        // Null here means no match was found.
        addSuppressedMethod = tmpAddSuppressedMethod;

        // The result of this lookup is not kept.
        for(Method method1 : methods) {
            if (Checks.areEqual(method1.getName(), "getSuppressed")) {
                break;
            }
        }

    }
}
