/*
 * Relays each conflict flag it receives into the view model's activeFlag flow.
 */
package cz.lorrolin.kotlin.presentation.log

import kotlinx.coroutines.flow.FlowCollector

class ConflictFlagForwarder(
    private val vm: LogVM
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        vm.activeFlag.emit(value)
    }

}
