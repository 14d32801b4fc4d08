/*
 * Holds two fixed Android resource ids as compile-time constants, one for a layout and one for a
 * string.
 */
package app.gms.common;

/**
 * Resource ID constants.
 */
public final class ResourceIds
{
    public static final class LayoutResIds
    {
        public static final int resId = 2131427339;
    }

    public static final class StringResIds
    {
        public static final int resId = 2131951758;
    }
}
