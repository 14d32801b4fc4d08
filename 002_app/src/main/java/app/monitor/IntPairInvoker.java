/*
 * Two-argument function that passes its captured LiveCell and int, then the Composer and Integer
 * it receives, to MonitorPrimaryItemKt.primaryTechnologyCompat; a wrong argument type fails at the
 * cast.
 */
package app.monitor;

import androidx.compose.runtime.Composer;

import cell.LiveCell;

import kotlin.jvm.functions.Function2;

public final class IntPairInvoker implements Function2 {
    public final int bit1;
    public final LiveCell items;

    public IntPairInvoker(LiveCell items2, int bit1) {
        this.items = items2;
        this.bit1 = bit1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return MonitorPrimaryItemKt.primaryTechnologyCompat(this.items, this.bit1, (Composer) obj, (Integer) obj2);
    }
}
