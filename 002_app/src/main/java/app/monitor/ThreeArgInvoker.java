/*
 * Three-argument function that calls MonitorPrimaryItemKt.secondaryTechnologyRow with its captured
 * IdentifiedItem and RadioTechnology.Nr.Nsa, followed by the u4_2, Composer and Integer it
 * receives.
 */
package app.monitor;

import androidx.compose.foundation.layout.u4_2;
import androidx.compose.runtime.Composer;

import app.annotations3.RadioTechnology;

import app.model2.IdentifiedItem;

import kotlin.jvm.functions.Function3;

public final class ThreeArgInvoker implements Function3 {
    public final IdentifiedItem content;
    public final RadioTechnology.Nr.Nsa options;

    public ThreeArgInvoker(IdentifiedItem content, RadioTechnology.Nr.Nsa options) {
        this.content = content;
        this.options = options;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The captured values go in as content then options, the reverse of OptionsInvoker's
        // options then content.
        return MonitorPrimaryItemKt.secondaryTechnologyRow(this.content, this.options, (u4_2) obj, (Composer) obj2, (Integer) obj3);
    }
}
