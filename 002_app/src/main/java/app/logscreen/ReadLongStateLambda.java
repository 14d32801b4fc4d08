/*
 * Defers the call, so the captured l_2 callback reaches selectKnownFilter only when the lambda is
 * invoked, not at construction.
 */
package app.logscreen;

import mu.a_2;
import mu.l_2;

/**
 * No-arg lambda that returns {@code LogFiltersScreenKt.selectKnownFilter(holder)}.
 */
public final class ReadLongStateLambda implements a_2 {
    public final l_2 holder;

    public ReadLongStateLambda(l_2 holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return LogFiltersScreenKt.selectKnownFilter(this.holder);
    }
}
