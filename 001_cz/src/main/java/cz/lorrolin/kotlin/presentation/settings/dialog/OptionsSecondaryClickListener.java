package cz.lorrolin.kotlin.presentation.settings.dialog;

import android.view.View;

/**
 * Forwards clicks to onBandClick. It keeps the dialog referenced while a view holds this
 * listener.
 */
public final class OptionsSecondaryClickListener implements View.OnClickListener {
    public final NotificationIconDialog notificationIconDialog;

    public OptionsSecondaryClickListener(NotificationIconDialog notificationIconDialog) {
        this.notificationIconDialog = notificationIconDialog;
    }

    @Override
    public final void onClick(View view) {
        this.notificationIconDialog.onBandClick(view);
    }
}
