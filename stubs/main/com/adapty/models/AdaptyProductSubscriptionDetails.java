// Stand-in for the Adapty billing SDK: the subscription terms of a product.
package com.adapty.models;

/**
 * Immutable holder that Adapty.getPaywallProducts fills from each data-file product's basePlanId,
 * period and introductoryOffer fields.
 */
public final class AdaptyProductSubscriptionDetails {
    private final String basePlanId;
    private final String localizedSubscriptionPeriod;
    private final AdaptyEligibility introductoryOfferEligibility;

    public AdaptyProductSubscriptionDetails(String basePlanId, String localizedSubscriptionPeriod,
                                            AdaptyEligibility introductoryOfferEligibility) {
        this.basePlanId = basePlanId;
        this.localizedSubscriptionPeriod = localizedSubscriptionPeriod;
        this.introductoryOfferEligibility = introductoryOfferEligibility;
    }

    public String getBasePlanId() {
        return basePlanId;
    }

    public String getLocalizedSubscriptionPeriod() {
        return localizedSubscriptionPeriod;
    }

    public AdaptyEligibility getIntroductoryOfferEligibility() {
        return introductoryOfferEligibility;
    }
}
