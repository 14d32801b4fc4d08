// Stand-in for the Adapty billing SDK: the subscription terms of a product.
package com.adapty.models;

public abstract class AdaptyProductSubscriptionDetails {
    public abstract String getBasePlanId();

    public abstract String getLocalizedSubscriptionPeriod();

    public abstract AdaptyEligibility getIntroductoryOfferEligibility();
}
