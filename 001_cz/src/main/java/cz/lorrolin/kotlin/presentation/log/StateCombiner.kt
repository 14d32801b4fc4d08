/*
 * Builds the view model's filter snapshot from UI state and operator filter, with flags for which
 * filter kinds are in use.
 */
package cz.lorrolin.kotlin.presentation.log

import cz.lorrolin.kotlin.presentation.base.filter.OperatorFilter
import cz.lorrolin.netmonster.model.NetworkType
import cz.lorrolin.netmonster.utils.CellFilter

/**
 * Combines the UI state and the operator filter into one [LogVM.Filter]
 */
object StateCombiner : Function2<LogVM.LogUiState, OperatorFilter, LogVM.Filter> {

    override fun invoke(state: LogVM.LogUiState, filter: OperatorFilter): LogVM.Filter {
        // Technologies count as active by size alone, whenever the selected list's size differs
        // from NetworkType.all(); the cell filter is active unless it equals CellFilter.ALL.
        return LogVM.Filter(
            technologyActive = state.technologies.value.size != NetworkType.all().size,
            operatorsActive = filter.isSelected(),
            filterActive = state.filter.value != CellFilter.ALL,
            filter = state.filter.value,
            technologies = state.technologies.value,
            networks = state.networks.value
        )
    }
}
