/*
 * Click listener that passes the held fragment and the clicked view to
 * SubscriptionDialogFragment.onTermsClicked.
 */
package subscription;

import android.view.View;

public final class PaywallRestoreClickListener implements View.OnClickListener {
    public final SubscriptionDialogFragment presenter;

    public PaywallRestoreClickListener(SubscriptionDialogFragment subscriptionDialogFragment) {
        this.presenter = subscriptionDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SubscriptionDialogFragment.onTermsClicked(this.presenter, view);
    }
}
