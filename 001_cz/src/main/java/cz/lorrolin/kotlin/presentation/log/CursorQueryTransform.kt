package cz.lorrolin.kotlin.presentation.log

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class CursorQueryTransform(
    private val vm: LogVM
) {

    /**
     * Queries cursor data for the given UI state.
     */
    suspend operator fun invoke(
        collector: FlowCollector<LogRecord>,
        uiState: LogUiState
    ) {
        // Each query criterion comes from a different part of the state: signal, sort and filter.
        val cursors = vm.repo.queryCells(
            filterModel = uiState.signal.filterModel,
            technologyList = uiState.sort.technologyList,
            operatorList = uiState.filter.operatorList
        )

        // each cursor is paired with the state it was queried for
        collector.emitAll(CursorFlow(cursors, uiState))
    }

}
