/*
 * Turns the processor's live cell groups into a list for drive-mode display, pairing each group
 * with the latest GPS fix while GPS use is enabled. The enabled flag and the text scale live in
 * MutableLiveData seeded from AppPreferences, and every change is also written back to
 * preferences. Turning the flag on or off switches the location source between a high-accuracy
 * stream and a single null. adapterData is rebuilt whenever the cells or the location emit, and it
 * reads the zoom value at that moment, so a zoom change on its own does not rebuild the list.
 */
package cz.lorrolin.kotlin.presentation.drive

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import app.drive.mapper.CellToDriveMapper
import cz.lorrolin.kotlin.core.Processor
import cz.lorrolin.kotlin.location.LocationProvider
import cz.lorrolin.kotlin.location.toLocationFix
import cz.lorrolin.kotlin.location.source.LocationSource
import cz.lorrolin.kotlin.model.CellGroup
import cz.lorrolin.kotlin.model.cell.LiveCell
import cz.lorrolin.kotlin.repo.OperatorsRepository
import cz.lorrolin.netmonster.model.CellType
import cz.lorrolin.netmonster.model.NetworkType
import cz.lorrolin.netmonster.utils.AppPreferences
import gridcell.DriveCellMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import java.util.concurrent.TimeUnit

/**
 * ViewModel for Drive mode
 */
class DriveVM(
    private val processor: Processor,
    private val context: Context,
    private val opRepository: OperatorsRepository,
    private val locationManager: LocationProvider
) : ViewModel() {

    private val cellsFlow : Flow<CellGroup<LiveCell>> = processor.dataFlow

    private val mutableEnabled = MutableLiveData<Boolean>(AppPreferences.isDriveUseGps())
    private val mutableZoom = MutableLiveData<Float>(AppPreferences.getScaleRatio())

    /**
     * flatMapLatest cancels the previous location subscription when the flag changes, so turning
     * GPS off stops the updates. The null branch still emits once, which lets combine produce
     * output without a location.
     */
    private val locationFlow = mutableEnabled.asFlow().flatMapLatest { location ->
        if (location) {
            locationManager.observeLocation(LocationSource.Accuracy.HIGH)
        } else {
            flowOf<Location?>(null)
        }
    }

    /**
     * The secondary is the first NR neighbour marked Secondary, and that same cell is passed for
     * every main cell in the group.
     */
    val adapterData : LiveData<DriveCellMapper.CellList> = cellsFlow.combine(locationFlow) { group, location ->
        val map = group.mainCells
            .map { cell ->
                val secondary = group.neighbourCells
                    .firstOrNull { it.connectionInfo is CellType.Secondary && it.networkInfo == NetworkType.NR }

                // Fixes older than 30000 ms are dropped. For example, a fix 45 s old gives null,
                // so the cell is mapped without a location.
                val secLocation = location?.takeIf {
                    System.currentTimeMillis() - it.time < TimeUnit.SECONDS.toMillis(30)
                }?.toLocationFix()

                // textScale is taken from the current zoom and falls back to 1f when it has no
                // value.
                CellToDriveMapper.instance
                    .map(cell, secondary, secLocation, context, opRepository)
                    .copy(textScale = zoom.value ?: 1f)
            }

        // When the primary cell is null or missing from the mapped list, indexOfFirst returns -1,
        // and that becomes a null primary.
        val primary = map.indexOfFirst { it.idValue() == group.primaryCell?.id }.takeIf { it >= 0 }

        DriveCellMapper.CellList(
            map, primary
        )
    }.asLiveData()


    val enabled: LiveData<Boolean>
        get() = mutableEnabled

    val zoom: LiveData<Float>
        get() = mutableZoom


    /**
     * Apply new enabled value and note it to [LiveData]
     */
    fun setEnabled(e: Boolean) {
        AppPreferences.setDriveUseGps(e)
        mutableEnabled.value = e
    }

    /**
     * Apply new zoom scale and note it to [mutableZoom]
     */
    private fun applyZoom(z: Float) {
        AppPreferences.setScaleRatio(z)
        mutableZoom.value = z
    }

    /**
     * Scale current zoom by factor
     */
    fun scaleZoom(factor: Float) {
        // The scaled value is kept only within 0.70–1.60. For example, 1.5 × 1.2 = 1.8 is ignored
        // and the zoom stays at 1.5.
        zoom.value!!.times(factor).also {
            if (it in 0.70..1.60)
                applyZoom(it)
        }
    }

    /**
     * Change sim which information we display
     */
    fun selectCell(cellIndex: Int) {
        processor.onSimChanged(cellIndex)
    }
}
