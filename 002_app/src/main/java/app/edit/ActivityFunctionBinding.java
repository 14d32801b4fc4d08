/*
 * Holds both the edit screen's view binding and the activity, so that each Options value delivered
 * through invoke is rendered by EditActivity.bindGeolocationChip.
 */
package app.edit;

import cz.lorrolin.kotlin.presentation.edit.EditActivity;

public final class ActivityFunctionBinding implements mu.l_2 {
    public final ui.binding.ActivityEditBinding binding;
    public final cz.lorrolin.kotlin.presentation.edit.EditActivity activity;

    public ActivityFunctionBinding(ui.binding.ActivityEditBinding activityEditBinding, cz.lorrolin.kotlin.presentation.edit.EditActivity editActivity) {
        this.binding = activityEditBinding;
        this.activity = editActivity;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object p1) {
        // Arguments go binding first, then activity, then options; the argument is cast to
        // EditViewModel.Options, and any other type throws ClassCastException.
        return EditActivity.bindGeolocationChip(this.binding, this.activity, ((cz.lorrolin.kotlin.presentation.edit.EditViewModel.Options)p1));
    }
}
