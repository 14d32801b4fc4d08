/*
 * Passes each EditViewModel.Model delivered through invoke to EditActivity.bindLocationState,
 * together with the activity and binding captured when the adapter was built.
 */
package app.edit;

import cz.lorrolin.kotlin.presentation.edit.EditActivity;

public final class ActivityIndexFunction implements mu.l_2 {
    public final cz.lorrolin.kotlin.presentation.edit.EditActivity activity;
    public final ui.binding.ActivityEditBinding binding;

    public ActivityIndexFunction(cz.lorrolin.kotlin.presentation.edit.EditActivity editActivity, ui.binding.ActivityEditBinding activityEditBinding) {
        this.activity = editActivity;
        this.binding = activityEditBinding;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object p1) {
        // Unlike the binding-first adapters, this one passes the activity first; the cast rejects
        // any argument that is not a Model with ClassCastException.
        return EditActivity.bindLocationState(this.activity, this.binding, ((cz.lorrolin.kotlin.presentation.edit.EditViewModel.Model)p1));
    }
}
