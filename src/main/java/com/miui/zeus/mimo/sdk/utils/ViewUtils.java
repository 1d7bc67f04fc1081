/*
 * Finds a public method by its name and by the runtime types of the arguments, invokes it, and
 * turns failures into unchecked exceptions.
 */
package com.miui.zeus.mimo.sdk.utils;

import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls methods by name.
 */
public final class ViewUtils {

    /**
     * Calls target's public method of that name whose parameters take args (a boxed argument fits its
     * primitive parameter) and returns its result.
     */
    public static Object invokeMethod(Object target, String name, Object... args) {
        // getMethods includes inherited public methods, and the first match in its order is the
        // one called.
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                try {
                    return method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    // An exception thrown inside the called method comes out wrapped, with that
                    // exception as the cause.
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        throw new IllegalArgumentException("No public method " + name + " on " + target.getClass().getName() + " takes these arguments");
    }

    private static boolean accepts(Class<?>[] parameterTypes, Object[] args) {
        if (parameterTypes.length != args.length) {
            return false;
        }
        for (int i = 0; i < args.length; i++) {
            // Primitive types are boxed for the check. An Integer fits an int parameter but not a
            // long one, which wraps to Long.
            Class<?> type = MethodType.methodType(parameterTypes[i]).wrap().returnType();
            // A null argument fits any reference parameter but no primitive one.
            if (args[i] == null ? parameterTypes[i].isPrimitive() : !type.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }
}
