/*
 * Action that fixes one SubscriptionProduct at construction and, each time it is invoked, returns
 * SubscriptionDialogFragment.selectProduct for the held fragment and that product.
 */
package subscription;

import mu.Action;

public final class PaywallStateLambda implements Action {
    public final SubscriptionDialogFragment presenter;
    public final SubscriptionUiState.SubscriptionProduct state;

    public PaywallStateLambda(SubscriptionDialogFragment subscriptionDialogFragment, SubscriptionUiState.SubscriptionProduct subscriptionProduct) {
        this.presenter = subscriptionDialogFragment;
        this.state = subscriptionProduct;
    }

    @Override // mu.Action
    public final Object invoke() {
        return SubscriptionDialogFragment.selectProduct(this.presenter, this.state);
    }
}
