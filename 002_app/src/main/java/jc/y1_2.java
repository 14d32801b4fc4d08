/*
 * A stateless Function0 whose invoke returns y3_2.H0() unchanged.
 */
package jc;

import kotlin.jvm.functions.Function0;

public final class y1_2 implements Function0 {
    public y1_2() {}

    @Override
    public final Object invoke() {
        return y3_2.H0();
    }

    public y1_2(int i) {}
}
