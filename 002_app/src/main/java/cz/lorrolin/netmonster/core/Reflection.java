package cz.lorrolin.netmonster.core;

import cz.lorrolin.netmonster.utils.Preferences;

import java.lang.reflect.Field;

/**
 * Wrapper to safely get property using reflection API.
 *
 * If the field does not exist the method remembers that it should not
 * try it again.
 */
public class Reflection {

    /**
     * Safe way to get property via reflection API.
     *
     * @param name Property name in {@code object}
     * @param object Object with property
     * @return Integer value or {@link Integer#MAX_VALUE} if something fails or
     *         reflection is disabled for the property.
     *
     */
    public static int get(String name, Object object) {
        // Integer.MAX_VALUE doubles as "unavailable", so a field that really holds that value
        // cannot be told apart.
        try {
            if (Preferences.isReflectionEnabled(name)) {
                Field fieldName = object.getClass().getDeclaredField(name);
                fieldName.setAccessible(true);
                // Only int fields work; other types throw ClassCastException, which is logged but
                // does not disable the name.
                return (int) fieldName.get(object);
            }
        } catch (Throwable ex) {
            // Disabling is stored per field name, not per class, so the same name on another class
            // is skipped too.
            if (ex instanceof NoSuchFieldException) {
                // Field does not exist, it does not make sense
                // to try to get value that never comes.
                Preferences.disableReflectionFor(name);
            } else {
                ex.printStackTrace();
            }
        }

        return Integer.MAX_VALUE;
    }
}
