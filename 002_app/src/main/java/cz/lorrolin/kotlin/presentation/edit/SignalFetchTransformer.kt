/*
 * Produces the nearby-cells results for one marker input and pipes them into the given collector.
 * With both nearby cells and MANTA off it emits one empty result instead of searching.
 */
package cz.lorrolin.kotlin.presentation.edit

import app.nearby.FindNearbyCells
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Emits [FindNearbyCells.Result] for given [EditViewModel.NearbyMarkerInput]
 */
class SignalFetchTransformer(private val viewModel: EditViewModel) {

    suspend operator fun invoke(collector: FlowCollector<FindNearbyCells.Result>, input: EditViewModel.NearbyMarkerInput) {
        val (
            cell,
            initPosition,
            currentPosition,
            options,
        ) = input

        val flow = when {
            // Early return whenever this feature is not enabled
            !options.nearbyCells && !options.manta -> flowOf(
                FindNearbyCells.Result(emptyList(), FindNearbyCells.CellOrigin.IMPORTED)
            )

            else -> viewModel.findNearbyCells.findCells(
                distanceThreshold = 7500,
                cell = cell,
                allowImported = options.manta && !options.nearbyCells,
                loadUnsubscribed = options.hasAccess(),
                initPosition = initPosition,
                myPosition = currentPosition
            )
        }
        // Suspends until the chosen flow completes.
        collector.emitAll(flow)
    }

}
