package cz.lorrolin.kotlin.presentation.map

import cz.lorrolin.kotlin.repo.MapRepository
import cz.lorrolin.kotlin.repo.OperatorsRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class CellCursorFlatMapper(
    private val mapRepository: MapRepository,
    private val viewModel: MapViewModel,
    private val operatorsRepository: OperatorsRepository,
) {

    /**
     * Tries to determine missing information about a cell and groups cell from DB by position
     *
     * @param emitter Emitting information about Pins as we go
     * @param state Current UI state important to filter cells from DB
     */
    suspend operator fun invoke(
        emitter: FlowCollector<MapViewModel.Model>,
        state: MapViewModel.Input,
    ) {
        // Query map for cells
        val projection = state.projection
        val technologies = state.technologies
        val operators = state.operators
        val cells = state.mainCells

        // The repository query around the projection centre feeds CursorCellFlow, which groups
        // saved cells by position. CellGroupFlow turns each grouping into a pin model for the
        // emitter. Live cells without an id are left out of the query ids.
        emitter.emitAll(
            CellGroupFlow(
                CursorCellFlow(
                    mapRepository.queryAround(
                        projection.centerPoint,
                        projection.radiusValue,
                        technologies,
                        operators,
                        cells.mapNotNull { it.id }
                    ),
                    viewModel
                ),
                cells,
                viewModel,
                operatorsRepository
            )
        )
    }
}
