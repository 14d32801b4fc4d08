/*
 * Combines scan results and subscription status into an ad-eligibility flow, then gates it behind
 * a one-way switch that allowAds opens. showAdsFlow is true only after allowAds has been called
 * and while the latest eligibility check passes.
 */
package app.ads

import app.belterix.Processor
import app.model.CellGroup
import cell.LiveCell
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import repo.SubscriptionRepository

/**
 * Следит за состоянием и управляет показом рекламы
 */
internal class AdController(
    scanProcessor: Processor,
    subscriptionRepository: SubscriptionRepository,
) {
    /**
     * Starts false, and nothing here sets it back, so once allowAds runs the gate stays open for
     * this controller.
     */
    private val allowedState = MutableStateFlow(false)
    /**
     * The onStart false gives collectors a value before both sources have emitted, and
     * distinctUntilChanged drops the repeat when the first check is also false.
     */
    val allowedFlow: Flow<Boolean> = combine(
        scanProcessor.dataFlow,
        subscriptionRepository.isSubscribed,
    ) { scanState, isSubscribed ->
        checkAllowed(
            scanState,
            isSubscribed,
        )
    }.onStart { emit(false) }.distinctUntilChanged()
    val showAdsFlow: Flow<Boolean> = combine(
        allowedState,
        allowedFlow,
        ::combineShowAds,
    )

    fun allowAds() {
        allowedState.value = true
    }

    // Ads are not allowed for subscribers, without cells, or when a cell is in MCC 230
    private fun checkAllowed(
        scanState: CellGroup<LiveCell>,
        isSubscribed: Boolean,
    ): Boolean {
        return when {
            isSubscribed -> false
            scanState.isEmpty() -> false
            // Only main cells are checked; a cell with a null plmn never blocks ads.
            scanState.main.any { it.source.plmn?.mcc == 230 } -> false
            else -> true
        }
    }

    private fun combineShowAds(
        isEnabled: Boolean,
        isAllowed: Boolean,
    ): Boolean {
        return isEnabled && isAllowed
    }
}
