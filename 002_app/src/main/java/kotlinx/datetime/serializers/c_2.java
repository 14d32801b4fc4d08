/*
 * One-argument function that casts its input to ew.a_2 and returns d_2.a of it.
 */
package kotlinx.datetime.serializers;

public final class c_2 implements mu.l_2 {
    public c_2() {}

    @Override
    public final Object invoke(Object o) {
        return d_2.a((ew.a_2) o);
    }

    public c_2(int i) {}
}
