/*
 * Routes menu-item selection from the si.n_2.f_2 callback to MainFragment.handleMenuItem with the
 * held binding and fragment, and the boolean returned to the caller comes straight from
 * handleMenuItem.
 */
package app.main;

import android.view.MenuItem;

import ui.binding.MainFragmentBinding;

public final class MainMenuItemListener implements si.n_2.f_2 {
    public final MainFragmentBinding drawer;
    public final MainFragment controller;

    public MainMenuItemListener(MainFragmentBinding mainFragmentBinding, MainFragment mainFragment) {
        this.drawer = mainFragmentBinding;
        this.controller = mainFragment;
    }

    @Override // si.n_2.f_2
    public final boolean a(MenuItem menuItem) {
        return MainFragment.handleMenuItem(this.drawer, this.controller, menuItem);
    }
}
