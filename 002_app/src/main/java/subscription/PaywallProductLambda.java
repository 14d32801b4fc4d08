/*
 * Function that casts its argument to SubscriptionUiState and returns
 * SubscriptionDialogFragment.bindState applied to the stored binding and fragment.
 */
package subscription;

import mu.Function1;

import ui.binding.SubscriptionDialogBinding;

public final class PaywallProductLambda implements Function1 {
    public final SubscriptionDialogFragment presenter;
    public final SubscriptionDialogBinding repository;

    /**
     * The binding comes first here, matching the order bindState takes.
     */
    public PaywallProductLambda(SubscriptionDialogBinding subscriptionDialogBinding, SubscriptionDialogFragment subscriptionDialogFragment) {
        this.repository = subscriptionDialogBinding;
        this.presenter = subscriptionDialogFragment;
    }

    @Override // mu.Function1
    public final Object invoke(Object obj) {
        return SubscriptionDialogFragment.bindState(this.repository, this.presenter, (SubscriptionUiState) obj);
    }
}
