/*
 * A stateless Function0 whose invoke returns y3_2.J2() unchanged.
 */
package jc;

import kotlin.jvm.functions.Function0;

public final class x1_2 implements Function0 {
    public x1_2() {}

    @Override
    public final Object invoke() {
        return y3_2.J2();
    }

    public x1_2(int i) {}
}
