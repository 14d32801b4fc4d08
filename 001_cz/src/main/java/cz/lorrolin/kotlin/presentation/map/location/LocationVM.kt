package cz.lorrolin.kotlin.presentation.map.location

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import geo.distanceBetween
import cz.lorrolin.kotlin.core.Processor
import cz.lorrolin.kotlin.util.fromLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class LocationVM(
    processor: Processor,
    locationFlow: Flow<Location?>,
) : ViewModel() {

    /**
     * Flow that reports label which shows distance to nearest cell
     */
    private val distanceLabelFlow = MutableStateFlow(NearestCellLabel())

    /**
     * Latest location, null when unknown
     */
    private val locationState = MutableStateFlow<Location?>(null)

    init {
        // Finds nearest cell & constructs [distanceLabelFlow] that is then bound to label
        viewModelScope.launch {
            combine(processor.dataFlow, locationState) { cells, location ->
                if (location == null) {
                    NearestCellLabel()
                } else {
                    val ll = location.fromLocation
                    // Provider suffix is added only when more than one main cell is listed, so the
                    // distances can be told apart.
                    val hasMultipleLti = cells.mainCells.size > 1

                    // Cells without a location are skipped; if none has one, the label carries a
                    // null location.
                    val nearestCell = cells.mainCells
                        .filter { it.location != null }
                        .minByOrNull { it.location!! distanceBetween ll }

                    // Text keeps the order of mainCells, not nearest first, and is empty when no
                    // cell has a location.
                    val text = cells.mainCells.mapNotNull { cell ->
                        cell.location?.let { it distanceBetween ll }?.let {
                            buildString {
                                append(it.formatDistance)
                                val provider = cell.cellInfo?.let { info -> providers.findProvider(info) }
                                if (hasMultipleLti && cell.cellInfo != null) {
                                    append(" (")
                                    // Falls back to the formatted PLMN when no provider matches.
                                    append(provider?.shortNameText ?: cell.cellInfo?.formatPlmn(""))
                                    append(")")
                                }
                            }
                        }
                    }.joinToString(", ")

                    NearestCellLabel(text, nearestCell?.location)
                }
            }.collect { distanceLabelFlow.emit(it) }
        }

        // Mirrored into a state flow that starts at null, so combine can emit before the first
        // location fix.
        viewModelScope.launch {
            locationFlow.collect { locationState.value = it }
        }
    }

}
