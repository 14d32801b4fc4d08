/*
 * Click listener that forwards each click, with the clicked view, to
 * EditActivity.forwardCloseClick for the captured activity.
 */
package cz.lorrolin.kotlin.presentation.edit;

import android.view.View;

public final class EditDeleteClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public EditDeleteClickListener(final EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        EditActivity.forwardCloseClick(activity, view);
    }
}
