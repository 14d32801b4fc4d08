/*
 * Turns a view click into a call to SubscriptionFragment.onDismissClick with the fragment stored
 * at construction and the view that was clicked.
 */
package cz.lorrolin.netmonster.dialog.bottom;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final SubscriptionFragment owner;

    public DismissClickListener(SubscriptionFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionFragment.onDismissClick(owner, view);
    }
}
