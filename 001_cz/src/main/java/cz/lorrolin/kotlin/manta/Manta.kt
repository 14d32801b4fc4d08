/*
 * Records LTE timing-advance measurements per eNB and coarse location bucket in the database, and
 * returns processing requests for the cells whose stored data changed. start() holds a partial
 * wake lock and collects the mapped, de-duplicated processor data flow into a CellCollector.
 * updateLocation() launches a filtered high-accuracy location collection feeding a
 * LocationCollector whenever candidates still lack a location. onData() finds or inserts the cell
 * row, then bumps or adds a measurement row. Running state is persisted in AppPreferences, so
 * construction resumes where stop() or start() last left it.
 */
package cz.lorrolin.kotlin.manta

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.PowerManager
import androidx.core.content.ContextCompat
import app.belterix.Processor
import geo.UserLocation
import app.location.LocationSource
import app.db.MantaBundle
import app.db.MantaE as MantaCell
import app.manta.CellDao as MantaDao
import app.db.MeasurementEntity as MantaMeasurement
import app.model.Plmn as PlmnCode
import cz.lorrolin.kotlin.util.log.debug
import app.ui.settings.AppPreferences
import cz.lorrolin.netmonster.model.Technology
import manta.MantaProcessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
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
    internal val mantaProcessor: MantaProcessor,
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

    /**
     * Bucket pair in the format used for database lookups; for latitude 50.0876 the code gives
     * 0.0876 * 1000 = 87.6, truncated to 87, times sign +1, so 87.
     */
    internal data class LocationHint(val lat: Int, val lon: Int)

    /**
     * Parent of every job in scope; stop() cancels only its children, so the scope stays usable
     * for a later start().
     */
    private val supervisorJob = SupervisorJob()

    /**
     * Scope bound to [supervisorJob]
     */
    private val scope = CoroutineScope(Dispatchers.Default + supervisorJob)

    /**
     * Seeded from the saved preference, and init calls start() when it is true.
     */
    private val runningState = MutableStateFlow(AppPreferences.isManta())
    val running = runningState.asStateFlow()

    /**
     * Launched in its own scope, not under supervisorJob, so it is cancelled explicitly in start()
     * and stop().
     */
    private var cellJob: Job? = null
    internal var locationJob: Job? = null
    /**
     * Reset to null by stop().
     */
    internal var locationHint: LocationHint? = null
    /**
     * Held between start() and stop() so collection keeps running with the screen off.
     */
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
    internal fun toLocationHint(location: UserLocation): LocationHint = LocationHint(
        (location.latitude.absoluteValue - location.latitude.toInt()).times(1000).toInt() * sign(location.latitude).toInt(),
        (location.longitude.absoluteValue - location.longitude.toInt()).times(1000).toInt() * sign(location.longitude).toInt(),
    )

    /**
     * Called when new cell + location observability arrives
     */
    internal suspend fun onData(candidates: List<Candidate>, location: UserLocation): List<MantaProcessor.Request> {
        // Gets one request per candidate whose new or updated measurement changed, so the same eNB
        // can appear more than once.
        val changes = mutableListOf<MantaProcessor.Request>()

        candidates.forEach { candidate ->
            // Find if cell location is already in DB
            val latitude = location.latitude
            val longitude = location.longitude
            // Lookup is by eNB, MCC, MNC, LTE and the same bucket formula as toLocationHint.
            val cell = dao.findCellByBuckets(
                candidate.enb,
                candidate.plmn.mcc,
                candidate.plmn.mnc,
                (latitude.absoluteValue - latitude.toInt()).times(1000).toInt() * sign(latitude).toInt(),
                (longitude.absoluteValue - longitude.toInt()).times(1000).toInt() * sign(longitude).toInt(),
                Technology.LTE,
            ) ?: run {
                // Coordinates are truncated to four decimals: 50.08769 * 10000 = 500876.9, to Long
                // 500876, divided gives 50.0876.
                val cell = MantaCell(
                    nb = candidate.enb,
                    mnc = candidate.plmn.mnc,
                    mcc = candidate.plmn.mcc,
                    latitude = (latitude * 10000).toLong() / 10000.0,
                    longitude = (longitude * 10000).toLong() / 10000.0,
                    latBucket = (latitude.absoluteValue - latitude.toInt()).times(1000).toInt() * sign(latitude).toInt(),
                    lonBucket = (longitude.absoluteValue - longitude.toInt()).times(1000).toInt() * sign(longitude).toInt(),
                    technology = Technology.LTE,
                    arfcn = null,
                )

                // The row id is copied into the bundle because the new measurement below reads
                // cell.id with !!.
                val rowId = dao.insertCellRow(cell)
                // The new bundle has no measurements, so the find below returns null and a fresh
                // measurement is added.
                MantaBundle(
                    cell = cell.copy(id = rowId),
                    measurements = emptyList()
                )
            }

            // Measurements are matched by exact TA value, so each cell keeps one row per TA.
            val measurement = cell.measurements.find { it.timingAdvance == candidate.ta }
            if (measurement != null) {
                // Positional copy that increments hits and keeps the smaller accuracy: stored 25
                // with location accuracy 12.7 gives min(25, 12) = 12.
                val updated = measurement.copy(
                    measurement.id,
                    measurement.timingAdvance,
                    measurement.hits + 1,
                    min(measurement.accuracy, location.accuracy.toInt())
                )
                // Written even when accuracy is unchanged, so the incremented hit count is saved.
                dao.insertCells(updated)

                // A higher hit count alone yields no request; only a smaller accuracy does.
                if (measurement.accuracy != updated.accuracy) {
                    "Update for {${candidate.plmn.mcc}-${candidate.plmn.mnc}, ${candidate.enb}}".debug(this)
                    changes += MantaProcessor.Request(candidate.plmn.mcc, candidate.plmn.mnc, candidate.enb)
                } else {
                    "No change for {${candidate.plmn.mcc}-${candidate.plmn.mnc}, ${candidate.enb}}".debug(this)
                }
            } else {
                // A TA not seen before for this cell starts with one hit and the current accuracy.
                dao.insertCells(
                    MantaMeasurement(
                        cell.cell.id!!,
                        candidate.ta,
                        1,
                        location.accuracy.toInt()
                    )
                )
                "New {${candidate.plmn.mcc}-${candidate.plmn.mnc}, ${candidate.enb}}".debug(this)
                changes += MantaProcessor.Request(candidate.plmn.mcc, candidate.plmn.mnc, candidate.enb)
            }
        }
        return changes
    }

    internal suspend fun updateLocation(candidates: List<Candidate>) {
        // all() is true on an empty list, so with smart pause on an empty candidate list also
        // cancels location updates.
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
            // Reached only with fine location permission; without it nothing is launched and an
            // existing locationJob keeps running. Runs under supervisorJob, so stop() cancels it.
            locationJob = scope.launch {
                FilteredLocationFlow(
                    locationSource.locationUpdates(LocationSource.Accuracy.HIGH)
                ).collect(LocationCollector(this@Manta, candidates))
            }

            // Calibration runs after the location collection is launched, only until the
            // preference marks it done.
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
        // Saved so that a newly constructed Manta starts itself in init.
        AppPreferences.setManta(true)
        runningState.value = true

        // A new lock is taken only when none is held, so repeated start() calls do not stack
        // locks.
        if (wakeLock == null || wakeLock?.isHeld == false) {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            val wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "cz.example.netmonster:Manta")
            wakeLock.acquire()
            this.wakeLock = wakeLock
        }

        // Stops a previous collection so two start() calls never run two collectors.
        cellJob?.cancel()
        // distinctUntilChanged passes a mapped value only when it differs from the previous one.
        cellJob = CoroutineScope(Dispatchers.Default).launch {
            MappedCellFlow(processor.dataFlow).distinctUntilChanged().collect(CellCollector(this@Manta))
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
        // Cancels any remaining work launched on scope while keeping supervisorJob alive.
        supervisorJob.cancelChildren()

        locationHint = null

        // Released only while held, so stop() without a held lock is a no-op for the wake lock.
        if (wakeLock != null && wakeLock?.isHeld == true) {
            wakeLock?.release()
        }
    }

}
