package com.miui.zeus.mimo.sdk.util;

import java.lang.reflect.Field;

/**
 * The value that a reflective field read found.
 */
public final class FieldValueHolder {
    public final Object value;

    public FieldValueHolder(Object value) {
        this.value = value;
    }

    /** Makes a non-public field readable and returns it. */
    public static Field makeAccessible(Field field) {
        field.setAccessible(true);
        return field;
    }
}
