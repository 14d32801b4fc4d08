// Stand-in for the Adapty billing SDK: a product of a paywall. None is ever loaded here.
package com.adapty.models;

import java.math.BigDecimal;

public abstract class AdaptyPaywallProduct {
    public abstract AdaptyProductSubscriptionDetails getSubscriptionDetails();

    public abstract Price getPrice();

    public abstract static class Price {
        public abstract BigDecimal getAmount();

        public abstract String getLocalizedString();
    }
}
