package app.logscreen;

import lt.p2_2;
import mu.a_2;

/**
 * No-arg lambda that calls {@code LogFiltersScreen.refresh()} and returns Unit.
 */
public final class RefreshLambda implements a_2 {
    public final LogFiltersScreen viewModel;

    public RefreshLambda(LogFiltersScreen viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        // The result of refresh() is not used. An exception from it propagates to the caller.
        this.viewModel.refresh();
        return p2_2.a;
    }
}
