/*
 * Click listener that forwards each click to EditActivity.forwardSubmitClick, together with the
 * captured LocationEditBinding and activity.
 */
package cz.lorrolin.kotlin.presentation.edit;

import android.view.View;

import app.binding.LocationEditBinding;

public final class EditPointClickListener implements View.OnClickListener {
    /**
     * The binding is held so that the submit handler can read the edit views without the activity
     * looking them up again.
     */
    public final LocationEditBinding point;
    public final EditActivity activity;

    public EditPointClickListener(final LocationEditBinding point, final EditActivity activity) {
        this.point = point;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        EditActivity.forwardSubmitClick(point, activity, view);
    }
}
