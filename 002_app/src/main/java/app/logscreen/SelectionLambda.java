/*
 * Keeps no state.
 */
package app.logscreen;

import java.util.List;
import mu.p_2;

/**
 * Two-arg lambda that delegates to {@code LogFiltersScreenKt.ignoreFilterChange}.
 */
public final class SelectionLambda implements p_2 {

    public SelectionLambda() {}

    public SelectionLambda(int ignored) {}

    @Override
    public Object invoke(Object p1, Object p2) {
        // The first argument is cast to a raw List, so its element types go unchecked here; the
        // second must be a Boolean.
        return LogFiltersScreenKt.ignoreFilterChange((List) p1, (Boolean) p2);
    }
}
