/*
 * Routes a view click to SubscriptionFragment.Actions.onUpgradeClick, passing along the fragment
 * supplied at construction and the clicked view.
 */
package cz.lorrolin.netmonster.dialog.bottom;

import android.view.View;

public final class InfoClickListener implements View.OnClickListener {
    public final SubscriptionFragment owner;

    public InfoClickListener(SubscriptionFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionFragment.Actions.onUpgradeClick(owner, view);
    }
}
