/*
 * Forwards each click on its view to EditActivity.onCloseClick, with the activity stored at
 * construction as the first argument and the clicked view as the second.
 */
package app.edit;

import cz.lorrolin.kotlin.presentation.edit.EditActivity;

public final class ActivityClickListener implements android.view.View.OnClickListener {
    public final cz.lorrolin.kotlin.presentation.edit.EditActivity activity;

    public ActivityClickListener(cz.lorrolin.kotlin.presentation.edit.EditActivity editActivity) {
        this.activity = editActivity;
    }

    @java.lang.Override()
    public final void onClick(android.view.View p1) {
        EditActivity.onCloseClick(this.activity, p1);
    }
}
