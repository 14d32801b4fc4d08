/*
 * Forwards each click to EditActivity.handleMapTypeClick, passing the activity captured at
 * construction and the clicked view; the listener keeps no other state.
 */
package app.edit;

import cz.lorrolin.kotlin.presentation.edit.EditActivity;

public final class ActivitySaveClickListener implements android.view.View.OnClickListener {
    public final cz.lorrolin.kotlin.presentation.edit.EditActivity activity;

    public ActivitySaveClickListener(cz.lorrolin.kotlin.presentation.edit.EditActivity editActivity) {
        this.activity = editActivity;
    }

    @java.lang.Override()
    public final void onClick(android.view.View p1) {
        EditActivity.handleMapTypeClick(this.activity, p1);
    }
}
