/*
 * Function that casts its argument to Boolean and returns
 * SubscriptionDialogFragment.finishWithResult for the held fragment and that value.
 */
package subscription;

import mu.Function1;

public final class PaywallBooleanLambda implements Function1 {
    public final SubscriptionDialogFragment presenter;

    public PaywallBooleanLambda(SubscriptionDialogFragment subscriptionDialogFragment) {
        this.presenter = subscriptionDialogFragment;
    }

    @Override // mu.Function1
    public final Object invoke(Object obj) {
        return SubscriptionDialogFragment.finishWithResult(this.presenter, (Boolean) obj);
    }
}
