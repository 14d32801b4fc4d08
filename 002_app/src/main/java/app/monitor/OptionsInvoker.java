/*
 * Captures a RadioTechnology.Nr.Nsa, an IdentifiedItem and an int, and as a two-argument function
 * forwards them with the received Composer and Integer to
 * MonitorPrimaryItemKt.secondaryTechnologyCompat.
 */
package app.monitor;

import androidx.compose.runtime.Composer;

import app.annotations3.RadioTechnology;

import app.model2.IdentifiedItem;

import kotlin.jvm.functions.Function2;

public final class OptionsInvoker implements Function2 {
    public final RadioTechnology.Nr.Nsa options;
    public final IdentifiedItem content;
    public final int bit1;

    public OptionsInvoker(RadioTechnology.Nr.Nsa options2, IdentifiedItem content, int bit1) {
        this.options = options2;
        this.content = content;
        this.bit1 = bit1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Passing anything but a Composer and an Integer throws ClassCastException.
        return MonitorPrimaryItemKt.secondaryTechnologyCompat(this.options, this.content, this.bit1, (Composer) obj, (Integer) obj2);
    }
}
