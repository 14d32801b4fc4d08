/*
 * Stateless: the class holds no fields, so one instance can serve every call.
 */
package app.logscreen;

import app.ui.settings.FilterOption;
import mu.l_2;

/**
 * One-arg lambda that delegates to {@code LogFiltersScreenKt.ignoreFilterType}.
 */
public final class FlowCollectorLambda implements l_2 {

    public FlowCollectorLambda() {
    }

    public FlowCollectorLambda(int ignored) {
    }

    @Override
    public Object invoke(Object option) {
        // The argument must be a FilterOption or null; any other type throws ClassCastException
        // here.
        return LogFiltersScreenKt.ignoreFilterType((FilterOption) option);
    }
}
