/*
 * A stateless Function0 whose invoke returns y3_2.b2() unchanged.
 */
package jc;

import kotlin.jvm.functions.Function0;

public final class v3_2 implements Function0 {
    public v3_2() {}

    @Override
    public final Object invoke() {
        return y3_2.b2();
    }

    public v3_2(int i) {}
}
