/*
 * Feeds each LocationSuggestion delivered through invoke into EditActivity.bindSuggestion with the
 * captured view binding and activity, and returns the handler's result.
 */
package app.edit;

import cz.lorrolin.kotlin.presentation.edit.EditActivity;

public final class ActivityHolderFunction implements mu.l_2 {
    public final ui.binding.ActivityEditBinding binding;
    public final cz.lorrolin.kotlin.presentation.edit.EditActivity activity;

    public ActivityHolderFunction(ui.binding.ActivityEditBinding activityEditBinding, cz.lorrolin.kotlin.presentation.edit.EditActivity editActivity) {
        this.binding = activityEditBinding;
        this.activity = editActivity;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object p1) {
        // The binding precedes the activity in this call; an argument that is not a
        // LocationSuggestion throws ClassCastException at the cast.
        return EditActivity.bindSuggestion(this.binding, this.activity, ((cz.lorrolin.kotlin.presentation.edit.EditViewModel.LocationSuggestion)p1));
    }
}
