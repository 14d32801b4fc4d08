/*
 * Forwards a view click to SubscriptionFragment.onSaveClick, passing the fragment captured at
 * construction together with the clicked view.
 */
package cz.lorrolin.netmonster.dialog.bottom;

import android.view.View;

public final class SaveClickListener implements View.OnClickListener {
    public final SubscriptionFragment owner;

    public SaveClickListener(SubscriptionFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionFragment.onSaveClick(owner, view);
    }
}
