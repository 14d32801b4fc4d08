/*
 * Captures one EditViewModel.Options object together with the activity, so a click is handled by
 * EditActivity.handleGeolocationClick against the Options object held since the listener was
 * created, not one looked up at click time.
 */
package app.edit;

import cz.lorrolin.kotlin.presentation.edit.EditActivity;

public final class ItemClickListener implements android.view.View.OnClickListener {
    public final cz.lorrolin.kotlin.presentation.edit.EditViewModel.Options options;
    public final cz.lorrolin.kotlin.presentation.edit.EditActivity activity;

    public ItemClickListener(cz.lorrolin.kotlin.presentation.edit.EditViewModel.Options options, cz.lorrolin.kotlin.presentation.edit.EditActivity editActivity) {
        this.options = options;
        this.activity = editActivity;
    }

    @java.lang.Override()
    public final void onClick(android.view.View p1) {
        EditActivity.handleGeolocationClick(this.options, this.activity, p1);
    }
}
