/*
 * Builds the drive screen's data from processor emissions and, while GPS use is on, the latest
 * location. Each emission produces the main cells as drive items carrying the current text scale
 * and the index of the primary cell. The GPS flag and the scale are saved to preferences and kept
 * in LiveData. Selecting a cell is passed back to the processor as a subscription change.
 */
package app.drive

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import app.location.LocationSource.Accuracy
import app.belterix.Processor
import app.drive.mapper.CellToDrive
import app.location.LocationSource
import app.location.toLocationData
import app.ui.settings.AppPreferences
import cell4.CellState
import cz.lorrolin.netmonster.model.Technology
import cz.lorrolin.netmonster.model.CellRole
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import java.util.concurrent.TimeUnit

class DriveVM(
    private val processor: Processor,
    private val context: Context,
    private val locationManager: LocationSource,
) : ViewModel() {
    private val _driveEnabled = MutableLiveData(AppPreferences.isDriveUseGps())
    val driveEnabled: LiveData<Boolean> get() = _driveEnabled
    private val _scale = MutableLiveData(AppPreferences.getScaleRatio())
    val scale: LiveData<Float> get() = _scale
    private val processorData = processor.dataFlow
    /**
     * flatMapLatest drops the old location subscription when the flag changes; when it is off, a
     * single null lets combine still emit items without a location.
     */
    private val locationFlow = _driveEnabled.asFlow().flatMapLatest { enabled ->
      if(enabled) locationManager.locationUpdates(Accuracy.HIGH)
      else flowOf(null)
    }
    val adapterData = processorData.combine(locationFlow) { cellGroup, location ->
      // Locations older than 30 seconds are ignored
      val lastKnownLocation = location
        ?.let { location ->
            location.takeIf {
                // Example: a fix taken 45 s ago fails the check and becomes null, as if no
                // location were known.
                val timeSinceLastUpdate = System.currentTimeMillis() - location.time
                timeSinceLastUpdate < TimeUnit.SECONDS.toMillis(30)
            }
        }
        ?.toLocationData()
        val cells =
            cellGroup.main.map {
                // The first NR secondary neighbour found is attached to every main cell.
                val secondaryCell =
                    cellGroup.neighbour.find {
                        it.connection is CellRole.Secondary && it.source.technology == Technology.NR
                    }
                CellToDrive.map(
                        cell = it,
                        neighbour = secondaryCell,
                        userLocation = lastKnownLocation,
                        context = context,
                    )
                    .copy(textScale = _scale.value ?: 1f)
            }
        // -1, meaning no primary cell or none matching, becomes a null selection.
        val selectedCellIndex = cells.indexOfFirst { it.id == cellGroup.getPrimary()?.id }
        CellState.Data(cells, selectedCellIndex.takeIf { it >= 0 })
    }.asLiveData()

    fun setDriveEnabled(driveEnabled: Boolean) {
        AppPreferences.setDriveUseGps(driveEnabled)
        _driveEnabled.value = driveEnabled
    }

    fun adjustScale(diff: Float) {
        val newScale = _scale.value!! * diff
        // Steps multiply; 1.5 × 1.2 = 1.8 falls outside 0.7..1.6 and is ignored, so the old scale
        // stays.
        if (newScale in 0.7..1.6) setScale(newScale)
    }

    fun setScale(scale: Float) {
        AppPreferences.setScaleRatio(scale)
        _scale.value = scale
    }

    fun selectCell(id: Int) {
        processor.onSubscriptionChanged(id)
    }
}
