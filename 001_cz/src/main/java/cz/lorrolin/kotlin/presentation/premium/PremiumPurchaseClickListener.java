/*
 * Hands each click on its view to PremiumDialog.PremiumPurchaseHandler.onPurchaseClick, along with
 * the dialog stored at construction. The static handler receives both the dialog and the clicked
 * view.
 */
package cz.lorrolin.kotlin.presentation.premium;

import android.view.View;

public final class PremiumPurchaseClickListener implements View.OnClickListener {
    public final PremiumDialog premiumDialog;

    public PremiumPurchaseClickListener(PremiumDialog premiumDialog) {
        this.premiumDialog = premiumDialog;
    }

    @Override
    public final void onClick(View view) {
        PremiumDialog.PremiumPurchaseHandler.onPurchaseClick(this.premiumDialog, view);
    }
}
