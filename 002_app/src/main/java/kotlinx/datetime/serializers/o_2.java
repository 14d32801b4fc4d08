/*
 * One-argument function that casts its input to ew.a_2 and returns p_2.a of it.
 */
package kotlinx.datetime.serializers;

public final class o_2 implements mu.l_2 {
    public o_2() {}

    @Override
    public final Object invoke(Object o) {
        return p_2.a((ew.a_2) o);
    }

    public o_2(int i) {}
}
