/*
 * Function that casts its argument to a raw List, passes it to the view model's setProducts and
 * returns Unit.
 */
package subscription;

import java.util.List;

import mu.Function1;

import runtime.Unit;

public final class PaywallProductsLambda implements Function1 {
    public final SubscriptionVM presenter;

    public PaywallProductsLambda(SubscriptionVM subscriptionVM) {
        this.presenter = subscriptionVM;
    }

    @Override // mu.Function1
    public final Object invoke(Object obj) {
        this.presenter.setProducts((List) obj);
        return Unit.INSTANCE;
    }
}
