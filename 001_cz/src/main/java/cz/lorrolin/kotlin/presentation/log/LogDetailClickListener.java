/*
 * Dismisses the detail fragment on any click. It ignores the clicked view, so one instance can
 * serve several views.
 */
package cz.lorrolin.kotlin.presentation.log;

import android.view.View;

/**
 * Closes the fragment, as its close button does.
 */
public final class LogDetailClickListener implements View.OnClickListener {

    public final LogDetailFragment logFragment;

    public LogDetailClickListener(LogDetailFragment logDetailFragment) {
        logFragment = logDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        logFragment.dismiss();
    }
}
