/*
 * Tracks the user's location and, whenever the location or the processor's cell data changes,
 * works out the serving site nearest to the user and a label of distances to each serving cell's
 * site. The location starts from locationSource.currentLocation() and is then replaced by
 * high-accuracy updates collected in init. Both results are exposed as LiveData, and both
 * collecting coroutines end with viewModelScope.
 */
package maplocation

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.belterix.Processor
import app.cursor.fromLocation
import app.geo.distanceBetween
import app.location.LocationSource
import app.model.formattedName
import geo.GeoPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import repo.OperatorsRepository
import java.util.Locale

/**
 * A fix older than this is shown as not current.
 */
private const val OBSOLETE_AFTER_MS = 60_000L

/**
 * True when the fix's timestamp is more than 60 000 ms behind the device clock; a fix taken 61 s
 * ago is obsolete, one taken exactly 60 s ago is not.
 */
val Location.isObsolete: Boolean
    get() = System.currentTimeMillis() - time > OBSOLETE_AFTER_MS

/**
 * Metres below a kilometre, else kilometres with one decimal.
 */
val Double.formatDistance: String
    get() = if (this < 1000) "${toInt()} m" else String.format(Locale.getDefault(), "%.1f km", this / 1000)

/**
 * Both coroutines start in init, so the view model publishes as soon as it is created.
 */
class MapLocationViewModel(
    processor: Processor,
    locationSource: LocationSource,
    operatorsRepository: OperatorsRepository,
) : ViewModel() {

    // The label keeps its null default here, because locationState builds the state from the
    // location alone.
    data class LocationState(val location: Location, val label: String? = null)

    /**
     * The estimated serving site nearest to the user and the distances to the serving cells' sites.
     */
    data class BtsState(val geoPoint: GeoPoint? = null, val name: String? = null)

    /**
     * Flow that reports label which shows distance to nearest cell
     */
    private val distanceLabelFlow = MutableStateFlow(BtsState())

    /**
     * Latest location, null when unknown
     */
    private val locationFlow = MutableStateFlow<Location?>(locationSource.currentLocation())

    // A null location maps to a null state, so observers must handle null.
    val locationState: LiveData<LocationState?> = locationFlow.map { it?.let { LocationState(it) } }.asLiveData()
    val btsState: LiveData<BtsState> = distanceLabelFlow.asLiveData()

    init {
        // Finds nearest cell & constructs [distanceLabelFlow] that is then bound to label
        viewModelScope.launch {
            // Recomputes whenever either flow emits, using the latest value of the other.
            combine(processor.dataFlow, locationFlow) { cells, location ->
                if (location == null) {
                    BtsState()
                } else {
                    val userPoint = location.fromLocation()
                    // When there is more than one serving cell, each distance gets its operator
                    // name so the entries can be told apart.
                    val hasMultipleLti = cells.main.size > 1

                    // Cells with no estimated site are skipped; when none has one, nearestCell is
                    // null and the state carries no point.
                    val nearestCell = cells.main
                        .filter { it.cellSite != null }
                        .minByOrNull { it.cellSite!! distanceBetween userPoint }

                    // Distances keep the order of cells.main; two sites at 850 m and 2340 m give
                    // "850 m, 2.3 km".
                    val text = cells.main.mapNotNull { cell ->
                        cell.cellSite?.let { it distanceBetween userPoint }?.let {
                            buildString {
                                append(it.formatDistance)
                                val plmn = cell.source.plmn
                                if (hasMultipleLti && plmn != null) {
                                    append(" (")
                                    append(operatorsRepository.get(plmn).formattedName())
                                    append(")")
                                }
                            }
                        }
                    }.joinToString(", ")

                    // An empty label becomes null, so the UI can tell "no distances" apart from
                    // text.
                    BtsState(nearestCell?.cellSite, text.ifEmpty { null })
                }
            }.collect { distanceLabelFlow.emit(it) }
        }

        // Each update overwrites locationFlow, which reruns the combine above.
        viewModelScope.launch {
            locationSource.locationUpdates(LocationSource.Accuracy.HIGH).collect { locationFlow.value = it }
        }
    }

}
