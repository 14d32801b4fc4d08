/*
 * Holds the subscription screen state in a MutableStateFlow exposed as LiveData and filled by
 * three IO coroutines started at construction. One tracks the premium flag, one marks a purchase
 * as bought when a restore succeeds, and one loads paywall products through callbacks. Loaded
 * products become Product entries, with a savings percentage for the annual plan, and
 * selectProduct switches which entry is selected.
 */
package cz.lorrolin.kotlin.presentation.premium

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywallProduct
import cz.lorrolin.kotlin.presentation.database.util.wrapModel
import cz.lorrolin.kotlin.presentation.premium.SubscriptionUiState.Product
import cz.lorrolin.kotlin.repo.CellLocationRepo
import java.math.BigDecimal
import java.math.MathContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SubscriptionViewModel(
    private val repository: CellLocationRepo
) : ViewModel() {

    private val mutableState = MutableStateFlow(SubscriptionUiState())

    val state = mutableState.asLiveData()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            repository.premiumFlow().collect { premium ->
                mutableState.update { it.copy(hadSubscription = premium) }
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            repository.restoreFlow().collect { restored ->
                if (restored) {
                    mutableState.update {
                        it.copy(subscriptionBought = true.wrapModel())
                    }
                }
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Either callback clears loading, so the screen leaves its loading state whether the
            // products arrive or the request fails.
            repository.loadProducts(
                    onSuccess = ::updateProducts,
                    onError = ::setError
            )
        }
    }

    /**
     * Read from the current state value; it is null until products load or when no product is
     * selected.
     */
    val selectedProduct: Product?
        get() = mutableState.value.products.firstOrNull { it.selected }

    private fun setError(e: AdaptyError) {
        mutableState.update {
            it.copy(error = true, loading = false)
        }
    }

    private fun updateProducts(products: List<AdaptyPaywallProduct>) {
        val monthlyProduct = products.firstOrNull { it.subscriptionDetails?.basePlanId == "monthly" }
        val yearlyProduct = products.firstOrNull { it.subscriptionDetails?.basePlanId == "annual" }
        // Percentage saved by the annual plan compared to twelve monthly payments; only positive savings are shown
        val saving = if (monthlyProduct != null && yearlyProduct != null) {
            // Example: monthly 5 and annual 40 give 5*12*100/40 = 150, minus 100 is 50; toInt
            // drops any fraction.
            val percent = (monthlyProduct.price.amount.multiply(BigDecimal(12)))
                .multiply(BigDecimal(100))
                .divide(yearlyProduct.price.amount, MathContext.DECIMAL32).toInt() - 100
            if (percent > 0) percent else null
        } else null

        mutableState.update { state ->
            state.copy(
                    products = products.mapNotNull {
                        // Products without subscription details are dropped from the list.
                        val details = it.subscriptionDetails ?: return@mapNotNull null
                        Product(
                                planId = details.basePlanId,
                                period = details.localizedSubscriptionPeriod,
                                price = it.price.localizedString,
                                savedPercent = if (details.basePlanId == "annual") saving else null,
                                product = it,
                                selected = details.basePlanId == "monthly"
                        )
                    },
                    loading = false
            )
        }
    }

    fun selectProduct(product: Product) {
        mutableState.update { state ->
            state.copy(
                    products = state.products.map {
                        // Matching by planId deselects every other plan, so at most one plan stays
                        // selected when plan ids are unique.
                        it.copy(
                                selected = product.planId == it.planId
                        )
                    }
            )
        }
    }

}
