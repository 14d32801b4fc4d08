/*
 * Binds a LogFiltersScreen so that the static LogFiltersScreen.LogFiltersContent can run as a
 * two-argument callback, with that screen passed first.
 */
package app.logscreen;

import mu.p_2;
import t1.j0_2;

/**
 * Two-arg lambda that delegates to {@code LogFiltersScreen.LogFiltersContent}.
 */
public final class ToggleLambda implements p_2 {
    public final LogFiltersScreen viewModel;

    public ToggleLambda(LogFiltersScreen viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return LogFiltersScreen.LogFiltersContent(this.viewModel, (j0_2) p1, (Integer) p2);
    }
}
