/*
 * Click listener that forwards each click, with the clicked view, to
 * EditActivity.forwardChoiceDialogClick for the captured activity.
 */
package cz.lorrolin.kotlin.presentation.edit;

import android.view.View;

public final class EditMenuClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public EditMenuClickListener(final EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        EditActivity.forwardChoiceDialogClick(activity, view);
    }
}
