/*
 * Turns each options value into the lookup-enabled flag.
 */
package cz.lorrolin.kotlin.presentation.edit

import kotlinx.coroutines.flow.FlowCollector

class FlagMapCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<EditViewModel.Options> {

    override suspend fun emit(value: EditViewModel.Options) = downstream.emit(
        value.manta && value.hasAccess()
    )

}
