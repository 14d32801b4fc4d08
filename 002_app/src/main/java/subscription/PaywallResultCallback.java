/*
 * Stateless callback that casts each result to AdaptyResult and passes it to the static
 * SubscriptionDialogFragment.onPurchaseResult.
 */
package subscription;

import com.adapty.utils.AdaptyResult;
import com.adapty.utils.ResultCallback;

public final class PaywallResultCallback implements ResultCallback {

    public PaywallResultCallback() {
    }

    @Override // com.adapty.utils.ResultCallback
    public final void onResult(Object obj) {
        SubscriptionDialogFragment.onPurchaseResult((AdaptyResult) obj);
    }

    /**
     * The int is ignored.
     */
    public PaywallResultCallback(int i) {
    }
}
