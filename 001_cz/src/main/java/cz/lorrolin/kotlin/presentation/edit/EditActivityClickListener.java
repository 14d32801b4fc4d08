/*
 * Click listener that forwards each click, with the clicked view, to
 * EditActivity.forwardRefreshClick for the captured activity.
 */
package cz.lorrolin.kotlin.presentation.edit;

import android.view.View;

public final class EditActivityClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public EditActivityClickListener(final EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        EditActivity.forwardRefreshClick(activity, view);
    }
}
