/*
 * Converts each map of saved cells, grouped by position, into a MapViewModel.Model of map pins and
 * hands it to the downstream collector. Each position with a non-null key becomes one Pin. The pin
 * is marked active when at least one current live cell matches a saved cell there, and inactive
 * otherwise. The emitter also reads and updates viewModel.latestValue, which is shared with later
 * emissions, to decide whether the map view should animate.
 */
package cz.lorrolin.kotlin.presentation.map

import cz.lorrolin.kotlin.geo.GeoPoint
import cz.lorrolin.kotlin.model.cell.LiveCell
import cz.lorrolin.kotlin.model.cell.SavedCell
import cz.lorrolin.kotlin.repo.OperatorsRepository
import kotlinx.coroutines.flow.FlowCollector
import app.map.pin.Pin

internal class CellGroupEmitter(
    private val downstream: FlowCollector<MapViewModel.Model>,
    private val mainCells: List<LiveCell>,
    private val viewModel: MapViewModel,
    private val operatorsRepository: OperatorsRepository,
) : FlowCollector<Map<GeoPoint?, List<SavedCell>>> {

    override suspend fun emit(value: Map<GeoPoint?, List<SavedCell>>) {
        val active = mutableListOf<Pin>()
        val inactive = mutableListOf<Pin>()

        // Entries whose position is null are skipped entirely, so those saved cells never produce
        // a pin.
        value.forEach { (key, value) ->
            if (key != null) {
                // Live cells that match one of the saved cells at this position
                val visibleCells = mainCells.filter { it.longSource in value.map { it.cidValue } }
                // The pin label prefers the cellInfo of the first matching live cell and falls
                // back to the first saved cell's plmnCode; the operator colour is looked up only
                // when this label is non-null.
                val info = visibleCells.firstOrNull()?.cellInfo ?: value.get(0).plmnCode
                val pin = Pin(
                    key,
                    info,
                    value,
                    visibleCells,
                    info?.let { operatorsRepository.getOperator(it)?.colorOrNull }
                )

                if (visibleCells.isNotEmpty()) {
                    active += pin
                } else {
                    inactive += pin
                }
            }
        }


        // Check difference in not-so-moving cells
        // Window has moved if locations differ
        val hashAverage = mainCells.map { it.location?.hashCode() ?: 0 }.average()
        // Animation is requested on the first emission, or when the average location hash of the
        // live cells differs from the stored one; for example, hashes 4 and 6 average 5.0, so no
        // animation if 5.0 was stored last time.
        val shouldAnimateMapMove = viewModel.latestValue == null || viewModel.latestValue != hashAverage
        viewModel.latestValue = hashAverage

        downstream.emit(
            MapViewModel.Model(
                active,
                inactive,
                shouldAnimateMapMove
            )
        )
    }

}
