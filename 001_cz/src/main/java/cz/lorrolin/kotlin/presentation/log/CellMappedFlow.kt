/*
 * Cold flow turning each log record from the source into a caught cell; every collect re-collects
 * the source through a new CellMapper.
 */
package cz.lorrolin.kotlin.presentation.log

import cz.lorrolin.kotlin.presentation._cell.CellViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CellMappedFlow(
    private val source: Flow<LogRecord>,
    private val vm: LogVM
) : Flow<CellViewModel.CaughtCell> {

    override suspend fun collect(collector: FlowCollector<CellViewModel.CaughtCell>) {
        source.collect(CellMapper(collector, vm))
    }

}
