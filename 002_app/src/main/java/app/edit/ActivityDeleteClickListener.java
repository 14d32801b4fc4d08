/*
 * Forwards each click to the static EditActivity.handleFocusGps, passing the activity captured
 * when the listener was built along with the clicked view; no other state is kept.
 */
package app.edit;

import cz.lorrolin.kotlin.presentation.edit.EditActivity;

public final class ActivityDeleteClickListener implements android.view.View.OnClickListener {
    public final cz.lorrolin.kotlin.presentation.edit.EditActivity activity;

    public ActivityDeleteClickListener(cz.lorrolin.kotlin.presentation.edit.EditActivity editActivity) {
        this.activity = editActivity;
    }

    @java.lang.Override()
    public final void onClick(android.view.View p1) {
        EditActivity.handleFocusGps(this.activity, p1);
    }
}
