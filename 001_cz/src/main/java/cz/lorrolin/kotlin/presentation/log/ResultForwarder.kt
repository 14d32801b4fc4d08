/*
 * Relays each combined log UI state it receives into the view model's inputEvents flow.
 */
package cz.lorrolin.kotlin.presentation.log

import kotlinx.coroutines.flow.FlowCollector

class ResultForwarder(
    private val vm: LogVM
) : FlowCollector<LogUiState> {

    override suspend fun emit(value: LogUiState) {
        vm.inputEvents.emit(value)
    }

}
