package app.log.vm

import app.ads.AdController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Keeps the log's ad flag in step with whether ads may be shown; suspends while collecting.
 */
internal suspend fun AdsRefresh(ads: AdController, state: MutableStateFlow<LogUiState>) {
    ads.showAdsFlow.collect { show -> state.update { it.copy(ads = show) } }
}
