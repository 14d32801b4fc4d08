package cz.lorrolin.kotlin.presentation.log

import kotlinx.coroutines.flow.FlowCollector

/**
 * If New state of Filter is introduced then update every fucking single interested(and that is:)) object about this new state
 */
class StateCollector(private val logVM: LogVM): FlowCollector<LogVM.Filter> {

    override suspend fun emit(value: LogVM.Filter) {
        // Passes each combined filter straight into filterStateFlow without changing it.
        logVM.filterStateFlow.emit(value)
    }

}
