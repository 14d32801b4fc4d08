/*
 * Turns a view click into a call to SubscriptionFragment.onCancelClick with the fragment stored at
 * construction and the view that was clicked.
 */
package cz.lorrolin.netmonster.dialog.bottom;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final SubscriptionFragment owner;

    public CancelClickListener(SubscriptionFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionFragment.onCancelClick(owner, view);
    }
}
