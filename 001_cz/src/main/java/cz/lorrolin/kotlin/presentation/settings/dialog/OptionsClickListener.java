/*
 * Calls onPlainClick as an instance method on the held NotificationIconDialog, so only the clicked
 * view is passed.
 */
package cz.lorrolin.kotlin.presentation.settings.dialog;

import android.view.View;

/**
 * Forwards clicks to NotificationIconDialog.onPlainClick for the dialog captured at
 * construction.
 */
public final class OptionsClickListener implements View.OnClickListener {
    /**
     * Final and set once; a view holding this listener keeps the dialog reachable.
     */
    public final NotificationIconDialog notificationIconDialog;

    public OptionsClickListener(NotificationIconDialog notificationIconDialog) {
        this.notificationIconDialog = notificationIconDialog;
    }

    @Override
    public final void onClick(View view) {
        this.notificationIconDialog.onPlainClick(view);
    }
}
