/*
 * Maps each log record to a caught cell read through the view model from the record's cursor, then
 * passes it downstream.
 */
package cz.lorrolin.kotlin.presentation.log

import cz.lorrolin.kotlin.db.CellCategory
import cz.lorrolin.kotlin.presentation._cell.CellViewModel
import kotlinx.coroutines.flow.FlowCollector

class CellMapper(
    private val collector: FlowCollector<CellViewModel.CaughtCell>,
    private val vm: LogVM
) : FlowCollector<LogRecord> {

    override suspend fun emit(value: LogRecord) {
        // The category is always CAUGHT; MCC and MNC swapping is requested whenever the record's
        // input reports anything unconsumed.
        val cell = vm.readCell(
            cursor = value.cursor,
            category = CellCategory.CAUGHT,
            swapMccMnc = value.input.isAnyUnconsumed()
        )

        collector.emit(cell)
    }

}
