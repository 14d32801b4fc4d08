/*
 * Captures a MonitorMainItem, a MonitorItemConfig and an int; invoking it with a Composer and an
 * Integer forwards all five, in that order, to MonitorPrimaryItemKt.mainItemRowAlias.
 */
package app.monitor;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import monitor.model.MonitorMainItem;

public final class ThreeArgStateInvoker implements Function2 {
    public final int bit1;
    public final MonitorItemConfig config;
    public final MonitorMainItem source;

    public ThreeArgStateInvoker(MonitorMainItem source2, MonitorItemConfig config2, int bit1) {
        this.source = source2;
        this.config = config2;
        this.bit1 = bit1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return MonitorPrimaryItemKt.mainItemRowAlias(this.source, this.config, this.bit1, (Composer) obj, (Integer) obj2);
    }
}
