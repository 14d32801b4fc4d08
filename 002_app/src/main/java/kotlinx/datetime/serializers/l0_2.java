/*
 * One-argument function that casts its input to ew.a_2 and returns n0_2.b of it.
 */
package kotlinx.datetime.serializers;

public final class l0_2 implements mu.l_2 {
    public l0_2() {}

    @Override
    public final Object invoke(Object o) {
        return n0_2.b((ew.a_2) o);
    }

    public l0_2(int i) {}
}
