/*
 * Collects map models and pushes each one into the view model's modelFlow, so the UI observes them
 * there.
 */
package cz.lorrolin.kotlin.presentation.map

import kotlinx.coroutines.flow.FlowCollector

internal class MapStateForwarder(
    private val viewModel: MapViewModel
) : FlowCollector<MapViewModel.Model> {


    override suspend fun emit(value: MapViewModel.Model) {
        emitState(value)
    }

    suspend fun emitState(state: MapViewModel.Model) {
        viewModel.modelFlow.emit(state)
    }
}
