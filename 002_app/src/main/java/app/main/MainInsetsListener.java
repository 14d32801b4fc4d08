/*
 * Forwards window insets for a view to MainFragment.applyMoreContainerInsets with the held
 * binding, then returns the same insets object, so they are passed on as received rather than
 * consumed here.
 */
package app.main;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import ui.binding.MainFragmentBinding;

public final class MainInsetsListener implements OnApplyWindowInsetsListener {
    public final MainFragmentBinding drawer;

    public MainInsetsListener(MainFragmentBinding mainFragmentBinding) {
        this.drawer = mainFragmentBinding;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        MainFragment.applyMoreContainerInsets(this.drawer, view, insetsCompat);
        // Returning the input unchanged means any effect on layout comes only from
        // applyMoreContainerInsets' side effects.
        return insetsCompat;
    }
}
