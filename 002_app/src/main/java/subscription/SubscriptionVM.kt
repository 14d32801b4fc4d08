/*
 * Holds the subscription screen state in one MutableStateFlow and exposes it as LiveData. On
 * creation it starts two coroutines on the Default dispatcher: one raises the trial flag from the
 * repository, and the other loads products through success and error callbacks. Loaded products
 * become display entries, with the monthly plan preselected and the annual plan tagged with its
 * savings percent. selectProduct then moves the selection.
 */
package subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.model.StateHolder
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyEligibility
import com.adapty.models.AdaptyPaywallProduct
import repo.SubscriptionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import subscription.SubscriptionUiState.SubscriptionProduct
import java.math.BigDecimal
import java.math.MathContext

class SubscriptionVM(
    private val repo: SubscriptionRepository
) : ViewModel() {

    /**
     * Every change goes through update with copy, so writes from both init coroutines each apply
     * to the latest state rather than overwriting each other.
     */
    private val stateFlow = MutableStateFlow(SubscriptionUiState())
    val state: LiveData<SubscriptionUiState> = stateFlow.asLiveData()

    init {
        viewModelScope.launch(Dispatchers.Default) {
            // Only a true value is pushed; a later false never clears trialAvailable.
            repo.trialAvailable.collect { trialAvailable ->
                if (trialAvailable) {
                    stateFlow.update {
                        it.copy(
                            trialAvailable = true
                        )
                    }
                }
            }
        }
        viewModelScope.launch(Dispatchers.Default) {
            repo.loadProducts({ updateProducts(it) }, { setError(it) })
        }
    }

    /**
     * Only the error and loading flags change; any products already in the state are kept.
     */
    private fun setError(error: AdaptyError) {
        stateFlow.update {
            it.copy(
                error = true,
                loading = false
            )
        }
    }

    private fun updateProducts(list: List<AdaptyPaywallProduct>) {
        // find takes the first product whose base plan id contains the substring, so when several
        // match, only that one is used for pricing.
        val monthlyProduct =
            list.find { it.subscriptionDetails?.basePlanId?.contains("monthly") == true }
        val annualProduct =
            list.find { it.subscriptionDetails?.basePlanId?.contains("annual") == true }

        val monthlyPrice = monthlyProduct?.price?.amount
        val annualPrice = annualProduct?.price?.amount

        // Percentage saved by the annual plan compared to twelve monthly payments
        val savings =
            if (monthlyPrice != null && annualPrice != null) {
                // Example: monthly 9.99 and annual 79.99 give 11988 / 79.99 = 149.8687, which
                // truncates to 149, so the savings are 49 percent.
                val percent = monthlyPrice
                    .multiply(BigDecimal(12))
                    .multiply(BigDecimal(100))
                    .divide(annualPrice, MathContext.DECIMAL32)
                    .toInt()
                    .minus(100)
                // Zero or negative savings, meaning the annual plan costs at least as much as
                // twelve months, become null, so no save value is set.
                percent.takeIf { it > 0 }
            } else {
                null
            }

        stateFlow.update {
            it.copy(
                products = list.mapNotNull {
                    val subscriptionDetails = it.subscriptionDetails
                    if (subscriptionDetails != null) {
                        SubscriptionProduct(
                            basePlanId = subscriptionDetails.basePlanId,
                            nameFallback = subscriptionDetails.localizedSubscriptionPeriod,
                            formattedPrice = it.price.localizedString,
                            save = savings.takeIf { subscriptionDetails.basePlanId?.contains("annual") == true },
                            product = it,
                            selected = subscriptionDetails.basePlanId.contains("monthly")
                        )
                    } else {
                        null
                    }
                },
                loading = false,
                trialAvailable = list.any { it.subscriptionDetails?.introductoryOfferEligibility == AdaptyEligibility.ELIGIBLE }
            )
        }
    }

    /**
     * Returns the first selected entry, or null when none is selected, for example when no monthly
     * plan was loaded.
     */
    fun findSelectedOption(): SubscriptionProduct? = stateFlow.value.products.find { it.selected == true }

    fun selectProduct(product: SubscriptionProduct) {
        stateFlow.update {
            // Marks every entry whose basePlanId equals the chosen one and clears the rest, so
            // matching is by plan id, not by object identity.
            it.copy(products = it.products.map { it.copy(selected = product.basePlanId == it.basePlanId) })
        }
    }
}
