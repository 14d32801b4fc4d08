/*
 * Zero-argument function returning l_2.a(); the int constructor ignores its argument.
 */
package kotlinx.datetime.serializers;

public final class k_2 implements mu.a_2 {
    public k_2() {}

    @Override
    public final Object invoke() {
        return l_2.a();
    }

    public k_2(int i) {}
}
