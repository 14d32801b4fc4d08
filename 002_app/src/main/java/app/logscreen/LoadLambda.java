/*
 * Holds one LogFiltersScreen and, on each no-argument call, passes it to the static
 * LogFiltersScreen.onClearAndBack and returns that result.
 */
package app.logscreen;

import mu.a_2;

/**
 * No-arg lambda that delegates to {@code LogFiltersScreen.onClearAndBack}.
 */
public final class LoadLambda implements a_2 {
    public final LogFiltersScreen viewModel;

    public LoadLambda(LogFiltersScreen viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        return LogFiltersScreen.onClearAndBack(this.viewModel);
    }
}
