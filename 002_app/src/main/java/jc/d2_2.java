/*
 * A stateless Function0 whose invoke returns y3_2.x2() unchanged.
 */
package jc;

import kotlin.jvm.functions.Function0;

public final class d2_2 implements Function0 {
    public d2_2() {}

    @Override
    public final Object invoke() {
        return y3_2.x2();
    }

    public d2_2(int i) {}
}
