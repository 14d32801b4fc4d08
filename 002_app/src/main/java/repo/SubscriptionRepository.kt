package repo

import androidx.annotation.VisibleForTesting
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywallProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Subscription state of the user. Billing (Adapty) is not available in this build, so the user
 * is never subscribed; only a test may say otherwise.
 */
class SubscriptionRepository {

    private val subscribed = MutableStateFlow(false)

    val isSubscribed: StateFlow<Boolean> get() = subscribed

    @VisibleForTesting
    fun setSubscribedForTest(value: Boolean) {
        subscribed.value = value
    }

    /** Whether a free trial can be started; never without billing. */
    val trialAvailable: Flow<Boolean> = flowOf(false)

    /** Loads the subscription products; without billing there are none, so [onError] is called. */
    fun loadProducts(onSuccess: (List<AdaptyPaywallProduct>) -> Unit, onError: (AdaptyError) -> Unit) {
        onError(AdaptyError("Billing is not available"))
    }
}
