package cz.lorrolin.kotlin.presentation.log;

import android.view.View;

import cz.lorrolin.kotlin.presentation.edit.EditActivity;

/**
 * Opens the editor for the cell of the state captured at construction, not one read at click
 * time, and closes the detail, as the fragment's edit button does.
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
        Long cellId = action.getCell().getId();
        logFragment.startActivity(EditActivity.Companion.newIntent(logFragment.requireContext(), cellId));
        logFragment.dismiss();
    }
}
