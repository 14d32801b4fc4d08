package cz.lorrolin.kotlin.presentation.log;

import android.view.View;

/**
 * Works like the dismiss listener, but routes clicks to the fragment's static close handler.
 */
public final class LogDetailClickListener implements View.OnClickListener {

    public final LogDetailFragment logFragment;

    public LogDetailClickListener(LogDetailFragment logDetailFragment) {
        logFragment = logDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        LogDetailFragment.onCloseClicked(logFragment, view);
    }
}
