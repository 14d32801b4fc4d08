// Stand-in for the Adapty billing SDK: a product of a paywall, as the billing stand-in reads it from its data file.
package com.adapty.models;

import java.math.BigDecimal;

public final class AdaptyPaywallProduct {
    private final AdaptyProductSubscriptionDetails subscriptionDetails;
    private final Price price;

    public AdaptyPaywallProduct(AdaptyProductSubscriptionDetails subscriptionDetails, Price price) {
        this.subscriptionDetails = subscriptionDetails;
        this.price = price;
    }

    public AdaptyProductSubscriptionDetails getSubscriptionDetails() {
        return subscriptionDetails;
    }

    public Price getPrice() {
        return price;
    }

    public static final class Price {
        private final BigDecimal amount;
        private final String localizedString;

        public Price(BigDecimal amount, String localizedString) {
            this.amount = amount;
            this.localizedString = localizedString;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public String getLocalizedString() {
            return localizedString;
        }
    }
}
