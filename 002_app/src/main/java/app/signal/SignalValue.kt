package app.signal

import app.model2.IdentifiedItem
import cz.lorrolin.netmonster.model.Technology

/**
 * One captured signal value
 * @param raw actual signal number, eg. dBm
 * @param event what happened with the cell when the value was captured
 */
data class SignalValue(
    val raw: Double?,
    val event: SignalEvent?
) {

    /**
     * Describes what happened with the cell at the moment the signal was captured.
     */
    sealed class SignalEvent {

        /**
         * Original signal cell type
         */
        data class TechnologyChange(val technology: Technology): SignalEvent()

        /**
         * Original signal cell band
         */
        data class BandChange(val band: IdentifiedItem): SignalEvent()

        /**
         * Cell changed, but its technology and band stayed the same
         */
        object NoChange: SignalEvent()
    }
}
