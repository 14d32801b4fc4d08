/*
 * Combines processed cell data, subscription state and a one-way dismissal flag into a flow
 * telling whether the ad banner is visible.
 */
package cz.lorrolin.kotlin.ad

import cz.lorrolin.kotlin.core.Processor
import cz.lorrolin.kotlin.repo.CellLocationRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart

/**
 * Responsible to control whether ads should be shown
 */
class AdController(
    processor: Processor,
    subscription: CellLocationRepo
) {

    /**
     * Never reset, so after dismiss showAds stays false for this instance.
     */
    private val dismissed = MutableStateFlow(false)

    /**
     * True only for non-subscribers with non-empty data and no main cell on MCC 230; it starts
     * false and repeated values are dropped.
     */
    private val allowed = processor.dataFlow.combine(subscription.subscribed) { data, isSubscriber ->
        !isSubscriber
                && !data.isEmpty()
                && !data.mainCells.any { it.cellInfo?.mcc == 230 }
    }
        .onStart { emit(false) }
        .distinctUntilChanged()

    fun getAllowed(): Flow<Boolean> = allowed

    /**
     * Flow of booleans telling whether ad banner should be shown
     */
    val showAds: Flow<Boolean> = combine(
        dismissed,
        allowed
    ) { isDismissed, isAllowed -> !isDismissed && isAllowed }

    fun dismiss() {
        dismissed.value = true
    }

}
