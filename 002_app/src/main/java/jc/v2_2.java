/*
 * A stateless Function0 whose invoke returns y3_2.V0() unchanged.
 */
package jc;

import kotlin.jvm.functions.Function0;

public final class v2_2 implements Function0 {
    public v2_2() {}

    @Override
    public final Object invoke() {
        return y3_2.V0();
    }

    public v2_2(int i) {}
}
