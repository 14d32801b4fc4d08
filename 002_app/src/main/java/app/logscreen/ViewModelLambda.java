/*
 * Binds a LogFragment and, when called with one argument, casts it to CellInfoBase and returns
 * LogFragment.markCaughtAction for the pair.
 */
package app.logscreen;

import cell.CellInfoBase;
import mu.l_2;

public final class ViewModelLambda implements l_2 {
    public final LogFragment viewModel;

    public ViewModelLambda(LogFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object ignored) {
        return LogFragment.markCaughtAction(this.viewModel, (CellInfoBase) ignored);
    }
}
