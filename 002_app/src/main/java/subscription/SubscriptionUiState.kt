/*
 * Holds an immutable snapshot that the subscription dialog renders: product rows, status flags and
 * an optional holder for the purchase outcome. The defaults describe a loading state with no
 * products.
 */
package subscription

import app.model.StateHolder
import com.adapty.models.AdaptyPaywallProduct

data class SubscriptionUiState(
    val products: List<SubscriptionProduct> = emptyList(),
    val error: Boolean = false,
    val loading: Boolean = true,
    val trialAvailable: Boolean = false,
    val subscriptionBought: StateHolder<Boolean>? = null
) {

    data class SubscriptionProduct(
        val basePlanId: String,
        val nameFallback: String,
        val formattedPrice: String,
        val save: Int?,
        val product: AdaptyPaywallProduct? = null,
        val selected: Boolean
    )

}
