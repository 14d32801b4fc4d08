/*
 * Captures a fragment and a numeric item id when built and passes both, with the clicked view, to
 * LogFragment.CellSwipeCallback.onUndoClick. Because the id is fixed, another item needs a new
 * instance.
 */
package cz.lorrolin.kotlin.presentation.log;

import android.view.View;

public final class LogItemClickListener implements View.OnClickListener {

    public final LogFragment logActivity;
    public final long itemId;

    public LogItemClickListener(LogFragment logFragment, long id) {
        logActivity = logFragment;
        itemId = id;
    }

    @Override
    public final void onClick(View view) {
        LogFragment.CellSwipeCallback.onUndoClick(logActivity, itemId, view);
    }
}
