/*
 * Forwards each collected operator filter into the view model's filterEvents, suspending until
 * that emit returns.
 */
package cz.lorrolin.kotlin.presentation.log

import cz.lorrolin.kotlin.presentation.base.filter.OperatorFilter
import kotlinx.coroutines.flow.FlowCollector

class FilterCollector(private val logVM: LogVM): FlowCollector<OperatorFilter> {

    override suspend fun emit(value: OperatorFilter) {
        logVM.filterEvents.emit(value)
    }

}
