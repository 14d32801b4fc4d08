/*
 * Zero-argument function returning b_2.a(); the int constructor ignores its argument.
 */
package kotlinx.datetime.serializers;

public final class a_2 implements mu.a_2 {
    public a_2() {}

    @Override
    public final Object invoke() {
        return b_2.a();
    }

    public a_2(int i) {}
}
