/*
 * Forwards a click to the static NotificationIconDialog.handleNetworkTypeClick, passing the dialog
 * captured at construction and the clicked view. The final field ties each listener to one dialog.
 */
package cz.lorrolin.kotlin.presentation.settings.dialog;

import android.view.View;

public final class OptionsQuaternaryClickListener implements View.OnClickListener {
    public final NotificationIconDialog notificationIconDialog;

    public OptionsQuaternaryClickListener(NotificationIconDialog notificationIconDialog) {
        this.notificationIconDialog = notificationIconDialog;
    }

    @Override
    public final void onClick(View view) {
        NotificationIconDialog.handleNetworkTypeClick(this.notificationIconDialog, view);
    }
}
