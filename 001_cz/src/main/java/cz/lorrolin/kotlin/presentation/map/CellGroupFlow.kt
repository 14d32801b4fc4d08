/*
 * Wraps a flow of position-grouped saved cells as a flow of map models. Each collect runs the
 * source and turns every grouped map into a model through CellGroupEmitter.
 */
package cz.lorrolin.kotlin.presentation.map

import cz.lorrolin.kotlin.geo.GeoPoint
import cz.lorrolin.kotlin.model.cell.LiveCell
import cz.lorrolin.kotlin.model.cell.SavedCell
import cz.lorrolin.kotlin.repo.OperatorsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CellGroupFlow(
    private val source: Flow<Map<GeoPoint?, List<SavedCell>>>,
    private val mainCells: List<LiveCell>,
    private val viewModel: MapViewModel,
    private val operatorsRepository: OperatorsRepository,
) : Flow<MapViewModel.Model> {

    /**
     * A fresh CellGroupEmitter is built per collect, bound to that call's collector.
     */
    override suspend fun collect(collector: FlowCollector<MapViewModel.Model>) = source.collect(
        CellGroupEmitter(
            collector,
            mainCells,
            viewModel,
            operatorsRepository
        )
    )
}
