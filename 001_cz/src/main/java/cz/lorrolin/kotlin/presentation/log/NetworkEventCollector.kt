/*
 * Uses each band emission purely as a signal to the view model; the band value itself is never
 * read.
 */
package cz.lorrolin.kotlin.presentation.log

import cz.lorrolin.netmonster.model.Band
import kotlinx.coroutines.flow.FlowCollector

/**
 * Calls [LogVM.clearFilterConsumed] on every emitted [Band]
 */
class NetworkEventCollector(private val logVM: LogVM): FlowCollector<Band> {

    override suspend fun emit(value: Band) {
        logVM.clearFilterConsumed()
    }

}
