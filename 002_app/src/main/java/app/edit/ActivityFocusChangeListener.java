/*
 * Relays focus gains and losses of its view to EditActivity.handleFocusChange, passing the
 * captured activity, the view and the boolean focus flag exactly as Android reports them.
 */
package app.edit;

import cz.lorrolin.kotlin.presentation.edit.EditActivity;

public final class ActivityFocusChangeListener implements android.view.View.OnFocusChangeListener {
    public final cz.lorrolin.kotlin.presentation.edit.EditActivity activity;

    public ActivityFocusChangeListener(cz.lorrolin.kotlin.presentation.edit.EditActivity editActivity) {
        this.activity = editActivity;
    }

    @java.lang.Override()
    public final void onFocusChange(android.view.View p1, boolean p2) {
        EditActivity.handleFocusChange(this.activity, p1, p2);
    }
}
