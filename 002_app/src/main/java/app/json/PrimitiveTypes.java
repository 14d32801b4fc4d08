package app.json;

import java.lang.reflect.Type;

/**
 * Utilities for working with primitive Java types.
 */

public final class PrimitiveTypes {

    /**
     * Returns true if {@code type} is one of the nine primitive types (including void).
     *
     */
    public static boolean isPrimitiveClass(Type type) {
        // A Type that is not a Class, such as a parameterized type, is never primitive.
        return type instanceof Class && ((Class<?>) type).isPrimitive();
    }

    /**
     * Returns true if {@code type} is one of the nine primitive-wrapper classes.
     *
     */
    public static boolean isWrapperClass(Type type) {
        // Identity comparison is enough: each wrapper class is final and has a single Class
        // object, so no subclass can match.
        return type == Integer.class
                || type == Float.class
                || type == Byte.class
                || type == Double.class
                || type == Long.class
                || type == Character.class
                || type == Boolean.class
                || type == Short.class
                || type == Void.class;
    }

    /**
     * Returns the corresponding wrapper type of {@code type} if it is a primitive type; otherwise
     * returns {@code type} itself. Idempotent.
     * <pre>
     *     toWrapper(int.class) == Integer.class
     *     toWrapper(Integer.class) == Integer.class
     *     toWrapper(String.class) == String.class
     * </pre>
     *
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> toWrapper(Class<T> type) {
        // void maps to Void, in line with isPrimitiveClass, which counts void among the
        // primitives.
        if (type == int.class) {
            return (Class<T>) Integer.class;
        } else if (type == float.class) {
            return (Class<T>) Float.class;
        } else if (type == byte.class) {
            return (Class<T>) Byte.class;
        } else if (type == double.class) {
            return (Class<T>) Double.class;
        } else if (type == long.class) {
            return (Class<T>) Long.class;
        } else if (type == char.class) {
            return (Class<T>) Character.class;
        } else if (type == boolean.class) {
            return (Class<T>) Boolean.class;
        } else if (type == short.class) {
            return (Class<T>) Short.class;
        } else if (type == void.class) {
            return (Class<T>) Void.class;
        }
        // Wrappers, any other class and null come back unchanged, which is what makes repeated
        // calls idempotent.
        return type;
    }

    /**
     * Returns the corresponding primitive type of {@code type} if it is a wrapper type; otherwise
     * returns {@code type} itself. Idempotent.
     * <pre>
     *     toPrimitive(Integer.class) == int.class
     *     toPrimitive(int.class) == int.class
     *     toPrimitive(String.class) == String.class
     * </pre>
     *
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> toPrimitive(Class<T> type) {
        // Mirrors toWrapper, so toPrimitive(toWrapper(c)) == c for every primitive c, void
        // included.
        if (type == Integer.class) {
            return (Class<T>) int.class;
        } else if (type == Float.class) {
            return (Class<T>) float.class;
        } else if (type == Byte.class) {
            return (Class<T>) byte.class;
        } else if (type == Double.class) {
            return (Class<T>) double.class;
        } else if (type == Long.class) {
            return (Class<T>) long.class;
        } else if (type == Character.class) {
            return (Class<T>) char.class;
        } else if (type == Boolean.class) {
            return (Class<T>) boolean.class;
        } else if (type == Short.class) {
            return (Class<T>) short.class;
        } else if (type == Void.class) {
            return (Class<T>) void.class;
        }
        return type;
    }
}
