/*
 * Function1 that fixes a CellDebugViewModel and a Function2 formatter at construction; each invoke
 * casts its argument to SubscribedNetwork and passes all three to
 * CellDebugViewModel.formatSubCell, returning that result.
 */
package app.presentation.lifecycle;

import mu.Function1;

import mu.Function2;

import network.model.SubscribedNetwork;

public final class ScreenInvoker implements Function1 {
    public final CellDebugViewModel viewModel;
    public final Function2 formatter;

    public ScreenInvoker(CellDebugViewModel viewModel, Function2 formatter) {
        this.viewModel = viewModel;
        this.formatter = formatter;
    }

    @Override
    public final Object invoke(Object subscribedNetwork) {
        return CellDebugViewModel.formatSubCell(this.viewModel, this.formatter, (SubscribedNetwork)subscribedNetwork);
    }
}
