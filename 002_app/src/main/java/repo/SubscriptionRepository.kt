package repo

import androidx.annotation.VisibleForTesting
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
}
