/*
 * Forwards a view click to SubscriptionFragment.onApplyClick, passing the fragment captured at
 * construction together with the clicked view.
 */
package cz.lorrolin.netmonster.dialog.bottom;

import android.view.View;

public final class ApplyClickListener implements View.OnClickListener {
    public final SubscriptionFragment owner;

    public ApplyClickListener(SubscriptionFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionFragment.onApplyClick(owner, view);
    }
}
