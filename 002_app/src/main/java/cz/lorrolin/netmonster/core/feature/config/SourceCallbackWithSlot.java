/*
 * A Function1 that casts its argument to a Function2 and forwards it, with the stored source and
 * slot number, to StatsModelFactory.listenWithSlot. An argument that is not a Function2 throws
 * ClassCastException.
 */
package cz.lorrolin.netmonster.core.feature.config;

import mu.Function2;
import mu.Function1;

public final class SourceCallbackWithSlot implements Function1 {

    public final StatsModelFactory source;

    public final int slot;

    public SourceCallbackWithSlot(StatsModelFactory source, int slot) {
        this.source = source;
        this.slot = slot;
    }

    @Override
    public final Object invoke(Object obj) {
        return StatsModelFactory.listenWithSlot(source, slot, (Function2) obj);
    }
}
