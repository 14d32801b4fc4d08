package cz.lorrolin.kotlin.manta

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.PowerManager
import androidx.core.content.ContextCompat
import cz.lorrolin.kotlin.core.Processor
import cz.lorrolin.kotlin.geo.UserLocation
import cz.lorrolin.kotlin.location.source.LocationSource
import cz.lorrolin.kotlin.manta.db.MantaBundle
import cz.lorrolin.kotlin.manta.db.MantaCell
import cz.lorrolin.kotlin.manta.db.MantaDao
import cz.lorrolin.kotlin.manta.db.MantaMeasurement
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.kotlin.util.log.debug
import cz.lorrolin.netmonster.utils.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.g0
import kotlin.math.absoluteValue
import kotlin.math.min
import kotlin.math.sign

/**
 * The main module for observing cells and enhancing their TA limits.
 */
class Manta(
    private val locationSource: LocationSource,
    private val context: Context,
    private val processor: Processor,
    private val dao: MantaDao,
    private val mantaProcessor: MantaProcessor,
    private val calibrator: MantaCalibrator
) {

    /**
     * Cached candidate for TA enhancing
     */
    internal data class Candidate(
        val hasLocation: Boolean,
        val plmn: PlmnCode,
        val enb: Long,
        val ta: Int
    )

    internal data class LocationHint(val lat: Int, val lon: Int)

    private val supervisorJob = SupervisorJob()

    /**
     * Scope bound to [supervisorJob]
     */
    private val scope = CoroutineScope(Dispatchers.Default + supervisorJob)

    /**
     * Starts from the stored flag, which init uses to resume.
     */
    private val runningState = MutableStateFlow(AppPreferences.isManta())
    val running = runningState.asStateFlow()

    private var cellJob: Job? = null
    private var locationJob: Job? = null
    private var locationHint: LocationHint? = null
    private var wakeLock: PowerManager.WakeLock? = null

    init {
        if (runningState.value) {
            start()
        }
    }

    /**
     * Converts [latitude] & [longitude] to format expected by DB
     * for lookups
     */
    private fun toLocationHint(location: UserLocation): LocationHint = LocationHint(
        (location.latitude.absoluteValue - location.latitude.toInt()).times(1000).toInt() * sign(location.latitude).toInt(),
        (location.longitude.absoluteValue - location.longitude.toInt()).times(1000).toInt() * sign(location.longitude).toInt(),
    )

    /**
     * Called when new cell + location observability arrives
     */
    private suspend fun onData(candidates: List<Candidate>, location: UserLocation): List<MantaProcessor.Request> {
        val changes = mutableListOf<MantaProcessor.Request>()

        candidates.forEach { candidate ->
            // Find if cell location is already in DB
            val latitude = location.latitude
            val longitude = location.longitude
            val cell = dao.findCellByBuckets(
                enb = candidate.enb,
                mcc = candidate.plmn.mcc,
                mnc = candidate.plmn.mnc,
                latBucket = (latitude.absoluteValue - latitude.toInt()).times(1000).toInt() * sign(latitude).toInt(),
                lonBucket = (longitude.absoluteValue - longitude.toInt()).times(1000).toInt() * sign(longitude).toInt(),
            ) ?: run {
                val cell = MantaCell(
                    enb = candidate.enb,
                    mnc = candidate.plmn.mnc,
                    mcc = candidate.plmn.mcc,
                    lat = (latitude * 10000).toLong() / 10000.0,
                    lon = (longitude * 10000).toLong() / 10000.0,
                    latBucket = (latitude.absoluteValue - latitude.toInt()).times(1000).toInt() * sign(latitude).toInt(),
                    lonBucket = (longitude.absoluteValue - longitude.toInt()).times(1000).toInt() * sign(longitude).toInt(),
                )

                // The row id is copied into the bundle because the new measurement below reads
                // cell.rowId with !!.
                val rowId = dao.insertCell(cell)
                MantaBundle(
                    cell = cell.copy(rowId = rowId),
                    measurements = emptyList()
                )
            }

            // A measurement is matched by TA value; a repeat raises hits and keeps the smallest
            // accuracy seen.
            val measurement = cell.measurements.find { it.ta == candidate.ta }
            if (measurement != null) {
                val updated = measurement.copy(
                    hits = measurement.hits + 1,
                    accuracy = min(measurement.accuracy, location.accuracy.toInt())
                )
                dao.insertMeasurement(updated)

                if (measurement.ta != updated.ta) {
                    debug("Update for {${candidate.plmn.mcc}-${candidate.plmn.mnc}, ${candidate.enb}}", this)
                    changes += MantaProcessor.Request(candidate.plmn.mcc, candidate.plmn.mnc, candidate.enb)
                } else {
                    debug("No change for {${candidate.plmn.mcc}-${candidate.plmn.mnc}, ${candidate.enb}}", this)
                }
            } else {
                dao.insertMeasurement(
                    MantaMeasurement(
                        rowId = cell.cell.rowId!!,
                        hits = 1,
                        ta = candidate.ta,
                        accuracy = location.accuracy.toInt()
                    )
                )
                debug("New {${candidate.plmn.mcc}-${candidate.plmn.mnc}, ${candidate.enb}}", this)
                changes += MantaProcessor.Request(candidate.plmn.mcc, candidate.plmn.mnc, candidate.enb)
            }
        }
        return changes
    }

    private suspend fun updateLocation(candidates: List<Candidate>) {
        // With smart pause on and every candidate already located, no location updates are needed;
        // an empty list also takes this branch.
        val isLocation = AppPreferences.isMantaSmartPause() && candidates.all { it.hasLocation }
        if (isLocation) {
            // Already have all the locations, no need to update them
            locationJob?.cancel()
            return
        } else if (
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Runs in [scope], so stop() ends this collection through
            // supervisorJob.cancelChildren().
            scope.launch {
                FilteredLocationFlow(
                    locationSource.observe(LocationSource.Accuracy.HIGH)
                ).collect(LocationCollector(this@Manta, candidates))
            }

            // Calibration runs only while the preference reports it uncalibrated.
            if (!AppPreferences.isMantaCalibrated()) {
                calibrator.calibrate()
            }
        }
    }

    /**
     * Enables TA enhancer
     */
    @SuppressLint("WakelockTimeout")
    fun start() {
        // Persisted so the init block restarts the module when the stored flag is set.
        AppPreferences.setManta(true)
        runningState.value = true

        // Skips acquiring while a lock is already held, so repeated start() calls keep a single
        // lock.
        if (wakeLock == null || wakeLock?.isHeld == false) {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            val wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "cz.example.netmonster:Manta")
            // No timeout, so the lock stays held until stop() releases it.
            wakeLock.acquire()
            this.wakeLock = wakeLock
        }

        // Launched outside [scope], so cancelChildren in stop() does not reach it; it is cancelled
        // through cellJob instead.
        cellJob = CoroutineScope(Dispatchers.Default).launch {
            MappedCellFlow(processor.dataFlow).g0().collect(CellCollector(this@Manta))
        }
    }

    /**
     * Stops entire TA enhancing
     */
    fun stop() {
        AppPreferences.setManta(false)
        runningState.value = false

        cellJob?.cancel()
        locationJob?.cancel()
        // Cancels the location collectors launched in [scope] but leaves supervisorJob active, so
        // [scope] can launch again after a later start().
        supervisorJob.cancelChildren()

        locationHint = null

        // Releases only a held lock, since releasing one that is not held throws.
        if (wakeLock != null && wakeLock?.isHeld == true) {
            wakeLock?.release()
        }
    }

}
