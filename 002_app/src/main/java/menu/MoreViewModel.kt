package menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.map
import more.MoreEvent
import repo.SubscriptionRepository

/**
 * Feeds the More drawer with the user's subscription state.
 */
class MoreViewModel(subscription: SubscriptionRepository) : ViewModel() {

    val events: LiveData<MoreEvent> = subscription.premiumUntil.map { MoreEvent(it) }.asLiveData()
}
