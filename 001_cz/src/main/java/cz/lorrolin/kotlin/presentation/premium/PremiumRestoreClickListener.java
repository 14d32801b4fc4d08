/*
 * Forwards a click on its view to the static PremiumDialog.onRestoreClick. It passes the dialog
 * captured at construction and the clicked view.
 */
package cz.lorrolin.kotlin.presentation.premium;

import android.view.View;

public final class PremiumRestoreClickListener implements View.OnClickListener {
    public final PremiumDialog premiumDialog;

    public PremiumRestoreClickListener(PremiumDialog premiumDialog) {
        this.premiumDialog = premiumDialog;
    }

    @Override
    public final void onClick(View view) {
        PremiumDialog.onRestoreClick(this.premiumDialog, view);
    }
}
