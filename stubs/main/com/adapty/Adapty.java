// Stand-in for the Adapty billing SDK, which isn't served here: no purchase ever completes.
package com.adapty;

import android.app.Activity;

import com.adapty.models.AdaptyPaywallProduct;
import com.adapty.utils.ResultCallback;

public final class Adapty {
    private Adapty() {
    }

    public static void makePurchase(Activity activity, AdaptyPaywallProduct product, Object subscriptionUpdateParams,
                                    boolean isOfferPersonalized, ResultCallback<Object> callback) {
        // Billing is not available: the user stays unsubscribed and the callback is never called.
    }
}
