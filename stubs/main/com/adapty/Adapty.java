// Stand-in for the Adapty billing SDK, which isn't served here: no purchase ever completes; each one answers with an
// error, so the user stays unpaid.
package com.adapty;

import android.app.Activity;

import com.adapty.errors.AdaptyError;
import com.adapty.models.AdaptyPaywallProduct;
import com.adapty.utils.AdaptyResult;
import com.adapty.utils.ResultCallback;

public final class Adapty {
    private Adapty() {
    }

    public static void makePurchase(Activity activity, AdaptyPaywallProduct product, Object subscriptionUpdateParams,
                                    boolean isOfferPersonalized, ResultCallback<Object> callback) {
        callback.onResult(new AdaptyResult.Error<>(new AdaptyError("Billing is not available")));
    }
}
