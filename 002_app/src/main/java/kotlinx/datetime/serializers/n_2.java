/*
 * Zero-argument function returning p_2.b(); the int constructor ignores its argument.
 */
package kotlinx.datetime.serializers;

public final class n_2 implements mu.a_2 {
    public n_2() {}

    @Override
    public final Object invoke() {
        return p_2.b();
    }

    public n_2(int i) {}
}
