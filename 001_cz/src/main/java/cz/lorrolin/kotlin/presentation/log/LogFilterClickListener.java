/*
 * Forwards each click, with the clicked view, to the static LogFragment.onFilterClicked for the
 * fragment given at construction. It holds nothing else.
 */
package cz.lorrolin.kotlin.presentation.log;

import android.view.View;

public final class LogFilterClickListener implements View.OnClickListener {

    public final LogFragment logActivity;

    public LogFilterClickListener(LogFragment logFragment) {
        logActivity = logFragment;
    }

    @Override
    public final void onClick(View view) {
        LogFragment.onFilterClicked(logActivity, view);
    }
}
