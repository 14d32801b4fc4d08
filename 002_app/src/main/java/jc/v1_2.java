/*
 * A stateless Function0 whose invoke returns y3_2.d1() unchanged.
 */
package jc;

import kotlin.jvm.functions.Function0;

public final class v1_2 implements Function0 {
    public v1_2() {}

    @Override
    public final Object invoke() {
        return y3_2.d1();
    }

    public v1_2(int i) {}
}
