package monitor

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.ads.AdController
import app.belterix.Processor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repo.SubscriptionRepository

/**
 * State of the monitor screen: the cells of the latest scan, whether ads may show and whether
 * the user is subscribed.
 */
internal class MonitorViewModel(
    processor: Processor,
    adController: AdController,
    subscriptionRepository: SubscriptionRepository,
) : ViewModel() {

    private val mutableState = MutableStateFlow(MonitorUiState())

    val state: LiveData<MonitorUiState> = mutableState.asLiveData()

    init {
        viewModelScope.launch(Dispatchers.Default) {
            processor.dataFlow.collect { cells ->
                // The previous scan stays available while the new one is shown.
                mutableState.update { it.copy(oldCellData = it.cells, cells = cells) }
            }
        }

        viewModelScope.launch(Dispatchers.Default) {
            adController.showAdsFlow.collect { ads ->
                mutableState.update { it.copy(showAds = ads) }
            }
        }

        viewModelScope.launch(Dispatchers.Default) {
            subscriptionRepository.isSubscribed.collect { subscribed ->
                mutableState.update { it.copy(hasSubscription = subscribed) }
            }
        }
    }
}
