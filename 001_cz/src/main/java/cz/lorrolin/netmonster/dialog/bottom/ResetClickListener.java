/*
 * Forwards a view click to SubscriptionFragment.onResetClick, passing the fragment captured at
 * construction together with the clicked view.
 */
package cz.lorrolin.netmonster.dialog.bottom;

import android.view.View;

public final class ResetClickListener implements View.OnClickListener {
    public final SubscriptionFragment owner;

    public ResetClickListener(SubscriptionFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionFragment.onResetClick(owner, view);
    }
}
