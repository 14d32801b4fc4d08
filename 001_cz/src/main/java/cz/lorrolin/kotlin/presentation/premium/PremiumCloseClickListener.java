/*
 * Turns a view click into a call to PremiumDialog.PremiumPurchaseHandler.onCloseClick. The call
 * gets the dialog captured at construction and the clicked view.
 */
package cz.lorrolin.kotlin.presentation.premium;

import android.view.View;

public final class PremiumCloseClickListener implements View.OnClickListener {
    public final PremiumDialog premiumDialog;

    public PremiumCloseClickListener(PremiumDialog premiumDialog) {
        this.premiumDialog = premiumDialog;
    }

    @Override
    public final void onClick(View view) {
        PremiumDialog.PremiumPurchaseHandler.onCloseClick(this.premiumDialog, view);
    }
}
