/*
 * A stateless Function0 whose invoke returns y3_2.R0() unchanged.
 */
package jc;

import kotlin.jvm.functions.Function0;

public final class t2_2 implements Function0 {
    public t2_2() {}

    @Override
    public final Object invoke() {
        return y3_2.R0();
    }

    public t2_2(int i) {}
}
