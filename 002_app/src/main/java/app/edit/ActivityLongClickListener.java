/*
 * Routes long presses on its view to EditActivity.handleLocationLongClick for the captured
 * activity.
 */
package app.edit;

import cz.lorrolin.kotlin.presentation.edit.EditActivity;

public final class ActivityLongClickListener implements android.view.View.OnLongClickListener {
    public final cz.lorrolin.kotlin.presentation.edit.EditActivity activity;

    public ActivityLongClickListener(cz.lorrolin.kotlin.presentation.edit.EditActivity editActivity) {
        this.activity = editActivity;
    }

    @java.lang.Override()
    public final boolean onLongClick(android.view.View p1) {
        EditActivity.handleLocationLongClick(this.activity, p1);
        // Reports the long click as consumed after every call, whatever the handler did, so
        // Android treats the press as handled.
        return true;
    }
}
