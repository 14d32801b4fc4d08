/*
 * Holds one shared zero-length cw.j_2 array, reusable wherever an empty array is needed.
 */
package kotlinx.serialization.internal;

public final class n2_2 {
    @lu.g_2
    @ty.l_2
    public static final cw.j_2<?>[] a = new cw.j_2[0];
}
