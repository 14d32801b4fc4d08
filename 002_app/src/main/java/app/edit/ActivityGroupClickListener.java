/*
 * Sends each click to EditActivity.handleSuggestionDismiss together with the captured activity and
 * view binding, so the handler can reach both the activity and the edit screen's views.
 */
package app.edit;

import cz.lorrolin.kotlin.presentation.edit.EditActivity;

public final class ActivityGroupClickListener implements android.view.View.OnClickListener {
    public final cz.lorrolin.kotlin.presentation.edit.EditActivity activity;
    public final ui.binding.ActivityEditBinding binding;

    public ActivityGroupClickListener(cz.lorrolin.kotlin.presentation.edit.EditActivity editActivity, ui.binding.ActivityEditBinding activityEditBinding) {
        this.activity = editActivity;
        this.binding = activityEditBinding;
    }

    @java.lang.Override()
    public final void onClick(android.view.View p1) {
        // The activity comes first here and the binding second, the reverse of the field order in
        // the binding-first adapters.
        EditActivity.handleSuggestionDismiss(this.activity, this.binding, p1);
    }
}
