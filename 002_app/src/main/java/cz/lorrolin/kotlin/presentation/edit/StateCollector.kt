/*
 * Pushes each model state into the view model's GPS flow.
 */
package cz.lorrolin.kotlin.presentation.edit

import kotlinx.coroutines.flow.FlowCollector

/**
 * Send data to an output flow
 */
class StateCollector(private val viewModel: EditViewModel) : FlowCollector<EditViewModel.Model> {

    suspend fun emitState(state: EditViewModel.Model) {
        // The call suspends whenever that flow's emit suspends.
        viewModel.gpsFlow.emit(state)
    }

    override suspend fun emit(value: EditViewModel.Model) = emitState(value)
}
