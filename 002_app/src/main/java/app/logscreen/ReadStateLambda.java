/*
 * Defers LogFiltersScreenKt.selectAllFilter until invocation; the l_2 callback is stored at
 * construction and passed unchanged each time.
 */
package app.logscreen;

import mu.a_2;
import mu.l_2;

/**
 * No-arg lambda that returns {@code LogFiltersScreenKt.selectAllFilter(holder)}.
 */
@SuppressWarnings("unchecked")
public final class ReadStateLambda implements a_2 {
    public final l_2 holder;

    public ReadStateLambda(l_2 holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return LogFiltersScreenKt.selectAllFilter(this.holder);
    }
}
