/*
 * Sends each click to EditActivity.handleSuggestionConfirm with the captured activity and view
 * binding, the same pair and order that ActivityGroupClickListener passes to
 * handleSuggestionDismiss.
 */
package app.edit;

import cz.lorrolin.kotlin.presentation.edit.EditActivity;

public final class ActivityItemClickListener implements android.view.View.OnClickListener {
    public final cz.lorrolin.kotlin.presentation.edit.EditActivity activity;
    public final ui.binding.ActivityEditBinding binding;

    public ActivityItemClickListener(cz.lorrolin.kotlin.presentation.edit.EditActivity editActivity, ui.binding.ActivityEditBinding activityEditBinding) {
        this.activity = editActivity;
        this.binding = activityEditBinding;
    }

    @java.lang.Override()
    public final void onClick(android.view.View p1) {
        EditActivity.handleSuggestionConfirm(this.activity, this.binding, p1);
    }
}
