/*
 * One-argument function that casts its input to ew.a_2 and returns h_2.a of it.
 */
package kotlinx.datetime.serializers;

public final class g_2 implements mu.l_2 {
    public g_2() {}

    @Override
    public final Object invoke(Object o) {
        return h_2.a((ew.a_2) o);
    }

    public g_2(int i) {}
}
