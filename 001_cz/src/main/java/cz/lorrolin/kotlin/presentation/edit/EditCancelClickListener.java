/*
 * Click listener that forwards each click, with the clicked view, to
 * EditActivity.forwardMapMoveClick for the captured activity.
 */
package cz.lorrolin.kotlin.presentation.edit;

import android.view.View;

public final class EditCancelClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public EditCancelClickListener(final EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        EditActivity.forwardMapMoveClick(activity, view);
    }
}
