/*
 * Holds the Kotlin type names for arrays, ArrayList, LinkedHashSet, HashSet, LinkedHashMap and
 * HashMap as compile-time string constants. javac inlines these into callers, so changing one
 * requires recompiling every user.
 */
package kotlinx.serialization.internal;

public final class v_2 {
    @ty.l_2
    public static final String a = "kotlin.Array";
    @ty.l_2
    public static final String b = "kotlin.collections.ArrayList";
    @ty.l_2
    public static final String c = "kotlin.collections.LinkedHashSet";
    @ty.l_2
    public static final String d = "kotlin.collections.HashSet";
    @ty.l_2
    public static final String e = "kotlin.collections.LinkedHashMap";
    @ty.l_2
    public static final String f = "kotlin.collections.HashMap";
}
