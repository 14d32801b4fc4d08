/*
 * Forwards each nearby-cells result into the view model's nearby flow.
 */
package cz.lorrolin.kotlin.presentation.edit

import app.nearby.FindNearbyCells
import kotlinx.coroutines.flow.FlowCollector

/**
 * Send data to an output flow
 */
class SignalCollector(private val viewModel: EditViewModel) : FlowCollector<FindNearbyCells.Result> {

    suspend fun emitSignal(result: FindNearbyCells.Result) {
        // Suspends for as long as the nearby flow's emit does.
        viewModel.nearbyFlow.emit(result)
    }

    override suspend fun emit(value: FindNearbyCells.Result) = emitSignal(value)
}
