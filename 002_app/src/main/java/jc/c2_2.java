/*
 * A stateless Function0 whose invoke returns y3_2.N1() unchanged.
 */
package jc;

import kotlin.jvm.functions.Function0;

public final class c2_2 implements Function0 {
    public c2_2() {}

    @Override
    public final Object invoke() {
        return y3_2.N1();
    }

    public c2_2(int i) {}
}
