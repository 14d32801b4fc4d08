/*
 * Function that casts its argument to AdaptyError, stores it with the view model's setError and
 * returns Unit.
 */
package subscription;

import com.adapty.errors.AdaptyError;

import mu.Function1;

import runtime.Unit;

public final class PaywallErrorLambda implements Function1 {
    public final SubscriptionVM presenter;

    public PaywallErrorLambda(SubscriptionVM subscriptionVM) {
        this.presenter = subscriptionVM;
    }

    @Override // mu.Function1
    public final Object invoke(Object obj) {
        this.presenter.setError((AdaptyError) obj);
        return Unit.INSTANCE;
    }
}
