/*
 * Interface whose a() takes any number of cw.j_2 values and returns one.
 */
package kotlinx.serialization.internal;

@lt.o_2(level = lt.q_2.HIDDEN, message = "Inserted into generated code and should not be used directly")
public interface y2_2 {
    @ty.l_2
    cw.j_2<?> a(@ty.l_2 cw.j_2<?>... elements);
}
