/*
 * Forwards a click to the static NotificationIconDialog.handleBandWithAggregationClick, passing
 * the dialog captured at construction and the clicked view. The final field ties each listener to
 * one dialog.
 */
package cz.lorrolin.kotlin.presentation.settings.dialog;

import android.view.View;

public final class OptionsTertiaryClickListener implements View.OnClickListener {
    public final NotificationIconDialog notificationIconDialog;

    public OptionsTertiaryClickListener(NotificationIconDialog notificationIconDialog) {
        this.notificationIconDialog = notificationIconDialog;
    }

    @Override
    public final void onClick(View view) {
        NotificationIconDialog.handleBandWithAggregationClick(this.notificationIconDialog, view);
    }
}
