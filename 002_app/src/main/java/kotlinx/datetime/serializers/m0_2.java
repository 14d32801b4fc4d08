/*
 * Zero-argument function returning n0_2.a(); the int constructor ignores its argument.
 */
package kotlinx.datetime.serializers;

public final class m0_2 implements mu.a_2 {
    public m0_2() {}

    @Override
    public final Object invoke() {
        return n0_2.a();
    }

    public m0_2(int i) {}
}
