/*
 * Passes each result from this raw ResultCallback to PremiumPurchaseHandler.onPurchaseResult, cast
 * to AdaptyResult; any other type throws ClassCastException.
 */
package cz.lorrolin.kotlin.presentation.premium;

import com.adapty.utils.AdaptyResult;
import com.adapty.utils.ResultCallback;

public final class PremiumPurchaseResultCallback implements ResultCallback {
    public final void onResult(Object obj) {
        PremiumDialog.PremiumPurchaseHandler.onPurchaseResult((AdaptyResult) obj);
    }
}
