/*
 * Shows or hides the binding's progress view from a value passed to invoke, returning Unit so it
 * fits a Kotlin Function1 callback; only Boolean.TRUE gives VISIBLE, while FALSE gives GONE, which
 * also frees the view's layout space.
 */
package app.main;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.binding.MainFragmentBinding;

public final class MainBooleanHandler implements Function1 {
    public final MainFragmentBinding drawer;

    public MainBooleanHandler(MainFragmentBinding mainFragmentBinding) {
        this.drawer = mainFragmentBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Null counts as not running, as in MainFragment.updateProgress.
        this.drawer.progress.setVisibility(Boolean.TRUE.equals(obj) ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
