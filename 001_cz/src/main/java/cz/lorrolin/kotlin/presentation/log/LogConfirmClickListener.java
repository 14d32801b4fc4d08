/*
 * Keeps a detail fragment, a map screen binding and a detail state from construction. On each
 * click it passes all three, plus the clicked view, to LogDetailFragment.StateBinder.onMoreClick.
 */
package cz.lorrolin.kotlin.presentation.log;

import android.view.View;

import app.binding.MapScreenBinding2;

public final class LogConfirmClickListener implements View.OnClickListener {

    public final LogDetailFragment logFragment;
    public final MapScreenBinding2 session;
    /**
     * Fixed when the listener is built, so the click acts on that state even if a newer one
     * exists.
     */
    public final LogDetailViewModel.LogDetailState action;

    public LogConfirmClickListener(LogDetailFragment logDetailFragment, MapScreenBinding2 screenBinding, LogDetailViewModel.LogDetailState state) {
        logFragment = logDetailFragment;
        session = screenBinding;
        action = state;
    }

    @Override
    public final void onClick(View view) {
        LogDetailFragment.StateBinder.onMoreClick(logFragment, session, action, view);
    }
}
