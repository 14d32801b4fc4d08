package cz.lorrolin.kotlin.presentation.stats.model

import carrier.CarrierInfo
import cz.lorrolin.netmonster.model.NetworkType

/**
 * This represents a signal at the time, time at which [raw] and [event] were captured
 *
 * @param raw Real measured value of signal
 */
data class SignalValue(
    val raw: Double?,
    val event: SignalEvent?
) {
    /**
     * Represents an event that has occurred at that time
     */
    sealed class SignalEvent {
        object Idle : SignalEvent()
        /**
         * Holds the band of the cell before the switch, not the new one.
         */
        data class BandChange(val band: CarrierInfo) : SignalEvent()
        /**
         * Holds the technology before the switch.
         */
        data class TechnologyChange(val technology: NetworkType) : SignalEvent()
    }
}
