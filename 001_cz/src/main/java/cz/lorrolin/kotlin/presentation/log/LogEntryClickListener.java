/*
 * Routes each click to the static LogDetailFragment.onDismissClicked with the fragment held since
 * construction and the clicked view. It keeps no other state.
 */
package cz.lorrolin.kotlin.presentation.log;

import android.view.View;

public final class LogEntryClickListener implements View.OnClickListener {

    public final LogDetailFragment logFragment;

    public LogEntryClickListener(LogDetailFragment logDetailFragment) {
        logFragment = logDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        LogDetailFragment.onDismissClicked(logFragment, view);
    }
}
