// Stand-in for the Adapty billing SDK, which isn't served here: a paywall's products come from the data file
// stubs/adapty/paywalls.json (products by placement id; the path is relative to the project root, where the build runs
// the app), and no purchase ever completes: each one answers with an error, so the user stays unpaid.
package com.adapty;

import android.app.Activity;

import com.adapty.errors.AdaptyError;
import com.adapty.models.AdaptyEligibility;
import com.adapty.models.AdaptyPaywall;
import com.adapty.models.AdaptyPaywallProduct;
import com.adapty.models.AdaptyProductSubscriptionDetails;
import com.adapty.utils.AdaptyResult;
import com.adapty.utils.ResultCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class Adapty {
    private static final String PAYWALLS = "stubs/adapty/paywalls.json";

    private Adapty() {
    }

    public static void getPaywall(String placementId, ResultCallback<AdaptyPaywall> callback) {
        try {
            products(placementId);
            callback.onResult(new AdaptyResult.Success<>(new AdaptyPaywall(placementId)));
        } catch (Exception e) {
            callback.onResult(new AdaptyResult.Error<>(new AdaptyError(e.getMessage())));
        }
    }

    public static void getPaywallProducts(AdaptyPaywall paywall, ResultCallback<List<AdaptyPaywallProduct>> callback) {
        try {
            JSONArray array = products(paywall.getPlacementId());
            List<AdaptyPaywallProduct> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                list.add(new AdaptyPaywallProduct(
                        new AdaptyProductSubscriptionDetails(item.getString("basePlanId"), item.getString("period"),
                                AdaptyEligibility.valueOf(item.getString("introductoryOffer"))),
                        new AdaptyPaywallProduct.Price(new BigDecimal(item.getString("amount")), item.getString("price"))));
            }
            callback.onResult(new AdaptyResult.Success<>(list));
        } catch (Exception e) {
            callback.onResult(new AdaptyResult.Error<>(new AdaptyError(e.getMessage())));
        }
    }

    /** The products of the paywall at that placement in the data file; throws when it has no such paywall. */
    private static JSONArray products(String placementId) throws Exception {
        JSONObject paywalls = new JSONObject(new String(Files.readAllBytes(Paths.get(PAYWALLS)), "UTF-8"));
        if (!paywalls.has(placementId)) {
            throw new Exception("No paywall at placement " + placementId);
        }
        return paywalls.getJSONArray(placementId);
    }

    public static void makePurchase(Activity activity, AdaptyPaywallProduct product, Object subscriptionUpdateParams,
                                    boolean isOfferPersonalized, ResultCallback<Object> callback) {
        callback.onResult(new AdaptyResult.Error<>(new AdaptyError("Billing is not available")));
    }
}
