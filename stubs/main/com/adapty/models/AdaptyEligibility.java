// Stand-in for the Adapty billing SDK: whether an introductory offer may be used.
package com.adapty.models;

public enum AdaptyEligibility {
    ELIGIBLE,
    INELIGIBLE,
    NOT_APPLICABLE
}
