package cz.lorrolin.kotlin.presentation.log;

import android.view.View;

/**
 * Forwards clicks to the edit handler with the state captured at construction, not one read at
 * click time.
 */
public final class LogActionClickListener implements View.OnClickListener {

    public final LogDetailFragment logFragment;
    public final LogDetailViewModel.LogDetailState action;

    public LogActionClickListener(LogDetailFragment logDetailFragment, LogDetailViewModel.LogDetailState state) {
        logFragment = logDetailFragment;
        action = state;
    }

    @Override
    public final void onClick(View view) {
        LogDetailFragment.StateBinder.onEditClick(logFragment, action, view);
    }
}
