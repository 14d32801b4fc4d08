/*
 * Binds a RadioTechnology.Nr.Nsa and a MonitorPrimaryItemModel, so that invoking it with a
 * Composer and an Integer calls MonitorPrimaryItemKt.secondaryDetailRow with both captured values
 * first.
 */
package app.monitor;

import androidx.compose.runtime.Composer;

import app.annotations3.RadioTechnology;

import kotlin.jvm.functions.Function2;

public final class PairInvoker implements Function2 {
    public final RadioTechnology.Nr.Nsa options;
    public final MonitorPrimaryItemModel state;

    public PairInvoker(RadioTechnology.Nr.Nsa options2, MonitorPrimaryItemModel state2) {
        this.options = options2;
        this.state = state2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return MonitorPrimaryItemKt.secondaryDetailRow(this.options, this.state, (Composer) obj, (Integer) obj2);
    }
}
