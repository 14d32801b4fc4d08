package repo

import androidx.annotation.VisibleForTesting
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywallProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.time.OffsetDateTime

/**
 * Subscription state of the user. Billing (Adapty) is not available in this build, so the user
 * is never subscribed; only a test may say otherwise.
 */
class SubscriptionRepository {

    private val subscribed = MutableStateFlow(false)

    val isSubscribed: StateFlow<Boolean> get() = subscribed

    private val activeUntil = MutableStateFlow<OffsetDateTime?>(null)

    /** End of the paid period of the active subscription; null while not subscribed. */
    val premiumUntil: StateFlow<OffsetDateTime?> get() = activeUntil

    @VisibleForTesting
    fun setSubscribedForTest(value: Boolean, until: OffsetDateTime? = null) {
        subscribed.value = value
        activeUntil.value = until
    }

    /** Whether a free trial can be started; never without billing. */
    val trialAvailable: Flow<Boolean> = flowOf(false)

    /** Loads the subscription products; without billing there are none, so [onError] is called. */
    fun loadProducts(onSuccess: (List<AdaptyPaywallProduct>) -> Unit, onError: (AdaptyError) -> Unit) {
        onError(AdaptyError("Billing is not available"))
    }
}
