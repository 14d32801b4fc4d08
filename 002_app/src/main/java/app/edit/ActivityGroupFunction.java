/*
 * Feeds each EditViewModel.BulkEdit value delivered through invoke into
 * EditActivity.bindEditModeState, along with the view binding and activity captured at
 * construction, and returns that call's result.
 */
package app.edit;

import cz.lorrolin.kotlin.presentation.edit.EditActivity;

public final class ActivityGroupFunction implements mu.l_2 {
    public final ui.binding.ActivityEditBinding binding;
    public final cz.lorrolin.kotlin.presentation.edit.EditActivity activity;

    public ActivityGroupFunction(ui.binding.ActivityEditBinding activityEditBinding, cz.lorrolin.kotlin.presentation.edit.EditActivity editActivity) {
        this.binding = activityEditBinding;
        this.activity = editActivity;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object p1) {
        // The cast fails with ClassCastException for any argument that is not a BulkEdit.
        return EditActivity.bindEditModeState(this.binding, this.activity, ((cz.lorrolin.kotlin.presentation.edit.EditViewModel.BulkEdit)p1));
    }
}
