/*
 * Pairs a String with an int and passes both, then the cast j0_2 and Integer arguments, to
 * LogFiltersScreenKt.headerWithIndex.
 */
package app.logscreen;

import mu.p_2;
import t1.j0_2;

/**
 * Two-arg lambda that delegates to {@code LogFiltersScreenKt.headerWithIndex}.
 */
public final class StringKeyLambda implements p_2 {
    public final String name;
    /**
     * Stored as given; no range check is made.
     */
    public final int index;

    public StringKeyLambda(String name, int index) {
        this.name = name;
        this.index = index;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return LogFiltersScreenKt.headerWithIndex(this.name, this.index, (j0_2) p1, (Integer) p2);
    }
}
