/*
 * Click listener that passes the held fragment and the clicked view to
 * SubscriptionDialogFragment.onPurchaseClicked.
 */
package subscription;

import android.view.View;

public final class PaywallRetryClickListener implements View.OnClickListener {
    public final SubscriptionDialogFragment presenter;

    public PaywallRetryClickListener(SubscriptionDialogFragment subscriptionDialogFragment) {
        this.presenter = subscriptionDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SubscriptionDialogFragment.onPurchaseClicked(this.presenter, view);
    }
}
