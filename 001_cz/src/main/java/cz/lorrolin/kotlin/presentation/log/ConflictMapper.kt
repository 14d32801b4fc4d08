/*
 * Computes one conflict flag per caught cell from the view model's current filter request and
 * repository.
 */
package cz.lorrolin.kotlin.presentation.log

import cz.lorrolin.kotlin.presentation._cell.CellViewModel
import cz.lorrolin.netmonster.utils.CellFilter
import kotlinx.coroutines.flow.FlowCollector

class ConflictMapper(
    private val collector: FlowCollector<Boolean>,
    private val vm: LogVM
) : FlowCollector<CellViewModel.CaughtCell> {

    override suspend fun emit(value: CellViewModel.CaughtCell) {
        // The chain short-circuits: the repository check runs only when the CONFLICTED filter is
        // set and the count is positive, so a count of 0 gives false.
        val hasConflicts = vm.filterRequests.value.filterModel == CellFilter.CONFLICTED
            && value.count > 0
            && vm.repo.hasConflicts()

        collector.emit(hasConflicts)
    }

}
