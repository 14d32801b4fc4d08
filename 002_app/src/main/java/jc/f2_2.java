/*
 * A stateless Function0 whose invoke returns y3_2.n1() unchanged.
 */
package jc;

import kotlin.jvm.functions.Function0;

public final class f2_2 implements Function0 {
    public f2_2() {}

    @Override
    public final Object invoke() {
        return y3_2.n1();
    }

    public f2_2(int i) {}
}
