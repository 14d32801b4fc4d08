package cz.lorrolin.kotlin.presentation.premium

import com.adapty.models.AdaptyPaywallProduct
import cz.lorrolin.kotlin.model.Event

/**
 * View state for subscription screen
 */
internal data class SubscriptionUiState(
    val products: List<Product> = emptyList(),
    val error: Boolean = false,
    val loading: Boolean = true,
    val hadSubscription: Boolean = false,
    val subscriptionBought: Event<Boolean>? = null
) {

    /**
     * Billing product representing subscription period
     *
     * @param basePlanId Plan ID
     * @param nameFallback Plan name in case [product] is unknown
     * @param formattedPrice Formatted price
     * @param save How much user saves
     * @param product Plan definition
     * @param selected Is user trying to buy this product [true]
     */
    data class Product(
        val basePlanId: String,
        val nameFallback: String,
        val formattedPrice: String,
        val save: Int?,
        val product: AdaptyPaywallProduct? = null,
        val selected: Boolean
    )
}
