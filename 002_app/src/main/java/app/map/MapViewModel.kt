package app.map

import android.content.Context
import app.model.Plmn
import cell.LiveCell
import cell.SavedCell
import cz.lorrolin.netmonster.model.Technology
import geo.GeoPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import map.model.Pin
import repo.MapRepository
import repo.OperatorsRepository

class MapViewModel(
    context: Context,
    prefs: SettingsRepository,
    private val visibleCells: CombinedLiveCellsRepository,
    operatorsRepository: OperatorsRepository,
    private val mapRepository: MapRepository
) : BaseMapViewModel(context, prefs) {

    /**
     * Null until the first model has been built.
     */
    private val cellsFlow: MutableStateFlow<Model?> = MutableStateFlow(null)

    init {
        scope.launch {
            combine(
                // Current projection
                currentMapProjection,
                // Technologies used for filtering
                preferences.filterByCellTechnology,
                // Filters if any
                preferences.filters,
                // Main cells currently in use
                visibleCells.main,
            ) { projection, technologies, operators, main ->
                Input(projection, technologies, operators, main.cells)
            }
                .flatMapLatest { (projection, technologies, operators, mainCells) ->
                    val cells = mapRepository.queryCells(
                        center = projection.center,
                        radius = projection.radius,
                        technologies = technologies,
                        simOperators = operators,
                        lastMainCellIds = mainCells.mapNotNull { it.id }
                    ).map { cursor ->
                        // Group stored cells by their position
                        groupCellsByPosition(cursor)
                    }
                    // flatMapLatest drops the previous query's collection whenever projection,
                    // filters or main cells change, so stale results are not emitted.
                    MappedDatabaseCellsFlow(cells, mainCells, operatorsRepository)
                }
                .collect { model ->
                    cellsFlow.emit(model)
                }
        }
    }

    /**
     * Used for invalidating UI for pins
     */
    private var lastMainCellsHashCode: Double? = null


    private data class Input(
        val projection: Projection,
        val technologies: List<Technology>,
        val operators: List<Plmn>,
        val mainCells: List<LiveCell>,
    )

    /**
     * Inner class, so lastMainCellsHashCode is shared across every flow built by flatMapLatest and
     * the comparison spans input changes.
     */
    private inner class MappedDatabaseCellsFlow(
        private val source: Flow<Map<GeoPoint?, List<SavedCell>>>,
        private val mainCells: List<LiveCell>,
        private val operatorsRepository: OperatorsRepository
    ) : Flow<Model> {
        override suspend fun collect(collector: FlowCollector<Model>) {
            source.collect(MappedFlowCollector(collector))
        }

        private inner class MappedFlowCollector(
            private val collector: FlowCollector<Model>
        ) : FlowCollector<Map<GeoPoint?, List<SavedCell>>> {
            override suspend fun emit(value: Map<GeoPoint?, List<SavedCell>>) {
                val main = ArrayList<Pin>()
                val neighbours = ArrayList<Pin>()

                value.forEach { (pos, cells) ->
                    if (pos == null) {
                        // A pin needs a position, so groups without one are skipped.
                        return@forEach
                    }

                    // Main cells attached to this site
                    val touchedCellIds = cells.map { it.cid }
                    // Saved cells carry cid while live cells are matched on cid4.
                    val touchedMainCells = mainCells.filter { it.cid4 in touchedCellIds }

                    // Get some info on operator to determine color, etc.
                    val location = touchedMainCells.getOrNull(0)?.source?.plmn
                        ?: cells[0].toLocation() // location at least from one neighbour

                    // Null when no PLMN is known or the operator has no entry.
                    val color = location?.let { operatorsRepository.getOperator(it)?.color }

                    val pin = Pin(
                        position = pos,
                        plmn = location,
                        touchedCells = cells,
                        touchedMainCellRef = touchedMainCells,
                        color = color
                    )

                    // A site touching at least one main cell goes to the main pins, otherwise to
                    // neighbours.
                    if (touchedMainCells.isNotEmpty()) {
                        main.add(pin)
                    } else {
                        neighbours.add(pin)
                    }
                }

                // Averaging makes the value independent of main cell order. With no main cells the
                // average is NaN, which never equals itself, so every such emission requests
                // invalidation.
                val mainCellsHashCode = mainCells.map { it.cellSite.hashCode() }.average()
                val invalidateUi = lastMainCellsHashCode != mainCellsHashCode
                lastMainCellsHashCode = mainCellsHashCode

                collector.emit(Model(main, neighbours, invalidateUi))
            }
        }
    }

    /**
     * invalidateCluster is true when the main cells' sites differ from the previous emission.
     */
    data class Model(
        val pins: List<Pin>,
        val neighbours: List<Pin>,
        val invalidateCluster: Boolean
    )
}
