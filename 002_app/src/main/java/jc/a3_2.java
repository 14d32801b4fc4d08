/*
 * A stateless Function0 whose invoke returns y3_2.P1() unchanged.
 */
package jc;

import kotlin.jvm.functions.Function0;

public final class a3_2 implements Function0 {
    public a3_2() {}

    @Override
    public final Object invoke() {
        return y3_2.P1();
    }

    public a3_2(int i) {}
}
