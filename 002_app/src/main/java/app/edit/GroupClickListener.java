/*
 * Forwards each click to EditActivity.handleSaveClick together with the captured view binding and
 * activity, binding first, so the handler can read the edit screen's views when the click arrives.
 */
package app.edit;

import cz.lorrolin.kotlin.presentation.edit.EditActivity;

public final class GroupClickListener implements android.view.View.OnClickListener {
    public final ui.binding.ActivityEditBinding binding;
    public final cz.lorrolin.kotlin.presentation.edit.EditActivity activity;

    public GroupClickListener(ui.binding.ActivityEditBinding activityEditBinding, cz.lorrolin.kotlin.presentation.edit.EditActivity editActivity) {
        this.binding = activityEditBinding;
        this.activity = editActivity;
    }

    @java.lang.Override()
    public final void onClick(android.view.View p1) {
        EditActivity.handleSaveClick(this.binding, this.activity, p1);
    }
}
