/*
 * Click listener that passes the held fragment and the clicked view to
 * SubscriptionDialogFragment.onNotNowClicked.
 */
package subscription;

import android.view.View;

public final class PaywallPurchaseClickListener implements View.OnClickListener {
    public final SubscriptionDialogFragment presenter;

    public PaywallPurchaseClickListener(SubscriptionDialogFragment subscriptionDialogFragment) {
        this.presenter = subscriptionDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SubscriptionDialogFragment.onNotNowClicked(this.presenter, view);
    }
}
