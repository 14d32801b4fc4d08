/*
 * Needs only the edit screen's view binding, not the activity: each click is forwarded with that
 * binding and the clicked view to EditActivity.hideHelpOnClick.
 */
package app.edit;

import cz.lorrolin.kotlin.presentation.edit.EditActivity;

public final class ButtonClickListener implements android.view.View.OnClickListener {
    public final ui.binding.ActivityEditBinding binding;

    public ButtonClickListener(ui.binding.ActivityEditBinding activityEditBinding) {
        this.binding = activityEditBinding;
    }

    @java.lang.Override()
    public final void onClick(android.view.View p1) {
        EditActivity.hideHelpOnClick(this.binding, p1);
    }
}
