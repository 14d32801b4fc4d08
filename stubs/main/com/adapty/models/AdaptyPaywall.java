// Stand-in for the Adapty billing SDK: a paywall, named by the placement id it was asked for.
package com.adapty.models;

public final class AdaptyPaywall {
    private final String placementId;

    public AdaptyPaywall(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
