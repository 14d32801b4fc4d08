/*
 * One-argument function that casts its input to ew.a_2 and returns x0_2.a of it.
 */
package kotlinx.datetime.serializers;

public final class w0_2 implements mu.l_2 {
    public w0_2() {}

    @Override
    public final Object invoke(Object o) {
        return x0_2.a((ew.a_2) o);
    }

    public w0_2(int i) {}
}
