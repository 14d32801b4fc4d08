/*
 * Captures a model, a modifier, a config, three Function1 callbacks and two ints, and turns them
 * into a two-argument function that forwards all eight, plus the Composer and Integer it receives,
 * to MonitorPrimaryItemKt.monitorPrimaryItemImpl.
 */
package app.monitor;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.d0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EightArgInvoker implements Function2 {
    public final d0_2 modifier;
    public final MonitorItemConfig config;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;
    public final MonitorPrimaryItemModel source;
    public final int bit1;
    public final int bit2;

    public EightArgInvoker(MonitorPrimaryItemModel source, d0_2 modifier, MonitorItemConfig config, Function1 function1, Function1 function12, Function1 function13, int bit1, int bit2) {
        this.source = source;
        this.modifier = modifier;
        this.config = config;
        this.onFirst = function1;
        this.onSecond = function12;
        this.onThird = function13;
        this.bit1 = bit1;
        this.bit2 = bit2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The call keeps the constructor's order, so reordering the constructor parameters changes
        // which value reaches each slot of monitorPrimaryItemImpl.
        return MonitorPrimaryItemKt.monitorPrimaryItemImpl(this.source, this.modifier, this.config, this.onFirst, this.onSecond, this.onThird, this.bit1, this.bit2, (Composer) obj, (Integer) obj2);
    }
}
