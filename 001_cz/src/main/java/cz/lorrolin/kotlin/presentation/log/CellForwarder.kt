/*
 * Pushes each caught cell it receives into the view model's cellsFlow, suspending for as long as
 * that emit suspends.
 */
package cz.lorrolin.kotlin.presentation.log

import cz.lorrolin.kotlin.presentation._cell.CellViewModel
import kotlinx.coroutines.flow.FlowCollector

class CellForwarder(
    private val vm: LogVM
) : FlowCollector<CellViewModel.CaughtCell> {

    override suspend fun emit(value: CellViewModel.CaughtCell) {
        vm.cellsFlow.emit(value)
    }

}
