/*
 * Combines the projection, network and operator filters and the live cell group into a single
 * MapViewModel.Input.
 */
package cz.lorrolin.kotlin.presentation.map

import cz.lorrolin.kotlin.model.CellGroup
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.kotlin.model.cell.LiveCell
import cz.lorrolin.netmonster.model.NetworkType

internal class MapStateCombiner {

    suspend operator fun invoke(
        projection: MapViewModel.Projection,
        networks: List<NetworkType>,
        operators: List<PlmnCode>,
        cells: CellGroup<LiveCell>,
    ): MapViewModel.Input {
        // Only mainCells is kept from the cell group; its other content is dropped.
        return MapViewModel.Input(
            projection,
            networks,
            operators,
            cells.mainCells
        )
    }
}
