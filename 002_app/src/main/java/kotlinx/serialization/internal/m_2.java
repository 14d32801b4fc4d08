/*
 * Wraps one cw.j_2 value, fixed at construction, in a public final field.
 */
package kotlinx.serialization.internal;

public final class m_2<T> {
    @lu.g_2
    @ty.m_2
    public final cw.j_2<T> a;

    public m_2(@ty.m_2 cw.j_2<T> a) {
        this.a = a;
    }
}
