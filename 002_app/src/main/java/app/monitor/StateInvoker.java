/*
 * Captures one MonitorPrimaryItemModel and, when invoked with a Composer and an Integer, passes
 * all three to MonitorPrimaryItemKt.MonitorPrimaryItemBody and returns its result.
 */
package app.monitor;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class StateInvoker implements Function2 {
    public final MonitorPrimaryItemModel state;

    public StateInvoker(MonitorPrimaryItemModel state2) {
        this.state = state2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return MonitorPrimaryItemKt.MonitorPrimaryItemBody(this.state, (Composer) obj, (Integer) obj2);
    }
}
