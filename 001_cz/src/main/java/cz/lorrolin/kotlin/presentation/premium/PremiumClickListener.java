/*
 * Routes a view click to the static PremiumDialog.onPremiumClick. It passes the dialog given at
 * construction together with the clicked view.
 */
package cz.lorrolin.kotlin.presentation.premium;

import android.view.View;

public final class PremiumClickListener implements View.OnClickListener {
    public final PremiumDialog premiumDialog;

    public PremiumClickListener(PremiumDialog premiumDialog) {
        this.premiumDialog = premiumDialog;
    }

    @Override
    public final void onClick(View view) {
        PremiumDialog.onPremiumClick(this.premiumDialog, view);
    }
}
