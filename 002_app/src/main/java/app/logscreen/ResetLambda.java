/*
 * Binds one LogFiltersScreen so that the static LogFiltersScreen.FilterSection can be called as a
 * plain two-argument callback.
 */
package app.logscreen;

import mu.p_2;
import t1.j0_2;

/**
 * Two-arg lambda that delegates to {@code LogFiltersScreen.FilterSection}.
 */
public final class ResetLambda implements p_2 {
    public final LogFiltersScreen viewModel;

    public ResetLambda(LogFiltersScreen viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The screen goes first, then the cast arguments.
        return LogFiltersScreen.FilterSection(this.viewModel, (j0_2) p1, (Integer) p2);
    }
}
