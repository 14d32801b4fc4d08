/*
 * Passes a menu item click, with the detail fragment and the state captured at construction, to
 * LogDetailFragment.StateBinder.onMenuItemClick and returns that method's boolean unchanged.
 */
package cz.lorrolin.kotlin.presentation.log;

import android.view.MenuItem;

import androidx.appcompat.widget.a0;

public final class LogMenuItemClickListener implements a0.e {

    public final LogDetailFragment logFragment;
    /**
     * Fixed when the listener is made, so the menu acts on the state current at that moment, not
     * at click time.
     */
    public final LogDetailViewModel.LogDetailState menuAction;

    public LogMenuItemClickListener(LogDetailFragment logDetailFragment, LogDetailViewModel.LogDetailState state) {
        logFragment = logDetailFragment;
        menuAction = state;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return LogDetailFragment.StateBinder.onMenuItemClick(logFragment, menuAction, menuItem);
    }
}
