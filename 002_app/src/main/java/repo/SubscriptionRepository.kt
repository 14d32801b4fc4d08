package repo

import androidx.annotation.VisibleForTesting
import com.adapty.Adapty
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import cz.lorrolin.kotlin.repo.adaptyCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.time.OffsetDateTime

/**
 * Subscription state of the user and the paywall's products. No purchase completes in this build
 * (Adapty's stand-in answers each with an error), so the user is never subscribed; only a test may
 * say otherwise.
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

    /** Loads the products of the paywall at [PLACEMENT_ID]; [onError] is called when the paywall or its products fail to load. */
    fun loadProducts(onSuccess: (List<AdaptyPaywallProduct>) -> Unit, onError: (AdaptyError) -> Unit) {
        Adapty.getPaywall(PLACEMENT_ID, adaptyCallback<AdaptyPaywall>({ paywall ->
            Adapty.getPaywallProducts(paywall, adaptyCallback(onSuccess, onError))
        }, onError))
    }

    private companion object {
        const val PLACEMENT_ID = "premium"
    }
}
