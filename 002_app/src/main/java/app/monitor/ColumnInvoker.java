/*
 * Adapts a captured LiveCell into a three-argument function: invoke casts its arguments to u4_2,
 * Composer and Integer and passes them, after the cell, to
 * MonitorPrimaryItemKt.primaryTechnologyRow.
 */
package app.monitor;

import androidx.compose.foundation.layout.u4_2;
import androidx.compose.runtime.Composer;

import cell.LiveCell;

import kotlin.jvm.functions.Function3;

public final class ColumnInvoker implements Function3 {
    public final LiveCell items;

    public ColumnInvoker(LiveCell items2) {
        this.items = items2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return MonitorPrimaryItemKt.primaryTechnologyRow(this.items, (u4_2) obj, (Composer) obj2, (Integer) obj3);
    }
}
