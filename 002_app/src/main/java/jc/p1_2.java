/*
 * A stateless Function0 whose invoke returns y3_2.p1() unchanged.
 */
package jc;

import kotlin.jvm.functions.Function0;

public final class p1_2 implements Function0 {
    public p1_2() {}

    @Override
    public final Object invoke() {
        return y3_2.p1();
    }

    public p1_2(int i) {}
}
