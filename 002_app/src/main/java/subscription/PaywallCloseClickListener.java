/*
 * Click listener that calls getLayoutResId on the held SubscriptionDialogFragment each time its
 * view is clicked.
 */
package subscription;

import android.view.View;

public final class PaywallCloseClickListener implements View.OnClickListener {
    public final SubscriptionDialogFragment presenter;

    public PaywallCloseClickListener(SubscriptionDialogFragment subscriptionDialogFragment) {
        this.presenter = subscriptionDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.presenter.getLayoutResId();
    }
}
