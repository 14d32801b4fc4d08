/*
 * Cold Boolean flow that collects the caught-cell source through a ConflictMapper, yielding one
 * conflict flag per cell emitted upstream.
 */
package cz.lorrolin.kotlin.presentation.log

import cz.lorrolin.kotlin.presentation._cell.CellViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Detects conflict in flow
 */
class ConflictFlow(
    private val source: Flow<CellViewModel.CaughtCell>,
    private val vm: LogVM
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ConflictMapper(collector, vm))
    }

}
