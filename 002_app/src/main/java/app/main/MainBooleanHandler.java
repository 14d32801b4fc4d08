package app.main;

import kotlin.jvm.functions.Function1;

import ui.binding.MainFragmentBinding;

/**
 * Applies a progress flag using the binding alone; no fragment instance is needed here.
 */
public final class MainBooleanHandler implements Function1 {
    public final MainFragmentBinding drawer;

    public MainBooleanHandler(MainFragmentBinding mainFragmentBinding) {
        this.drawer = mainFragmentBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return MainFragment.updateProgress(this.drawer, (Boolean) obj);
    }
}
