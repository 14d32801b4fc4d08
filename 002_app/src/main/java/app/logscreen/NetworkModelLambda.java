/*
 * Keeps no state.
 */
package app.logscreen;

import cz.lorrolin.netmonster.model.FilterTechnology;
import mu.p_2;

/**
 * Two-arg lambda that delegates to {@code LogFiltersScreenKt.ignoreTechnologyChange}.
 */
public final class NetworkModelLambda implements p_2 {

    public NetworkModelLambda() {}

    public NetworkModelLambda(int ignored) {}

    @Override
    public Object invoke(Object p1, Object p2) {
        // The first argument must be a FilterTechnology and the second a Boolean or null;
        // otherwise the cast throws ClassCastException.
        return LogFiltersScreenKt.ignoreTechnologyChange((FilterTechnology) p1, (Boolean) p2);
    }
}
