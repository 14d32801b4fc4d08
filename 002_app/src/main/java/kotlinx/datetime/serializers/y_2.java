/*
 * One-argument function that casts its input to ew.a_2 and returns z_2.a of it.
 */
package kotlinx.datetime.serializers;

public final class y_2 implements mu.l_2 {
    public y_2() {}

    @Override
    public final Object invoke(Object o) {
        return z_2.a((ew.a_2) o);
    }

    public y_2(int i) {}
}
