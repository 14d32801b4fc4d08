/*
 * Zero-argument function returning s0_2.b(); the int constructor ignores its argument.
 */
package kotlinx.datetime.serializers;

public final class r0_2 implements mu.a_2 {
    public r0_2() {}

    @Override
    public final Object invoke() {
        return s0_2.b();
    }

    public r0_2(int i) {}
}
