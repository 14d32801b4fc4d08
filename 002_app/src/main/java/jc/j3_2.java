/*
 * A stateless Function0 whose invoke returns y3_2.R1() unchanged.
 */
package jc;

import kotlin.jvm.functions.Function0;

public final class j3_2 implements Function0 {
    public j3_2() {}

    @Override
    public final Object invoke() {
        return y3_2.R1();
    }

    public j3_2(int i) {}
}
