package cz.lorrolin.kotlin.manta

import app.ui.settings.AppPreferences
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import manta.MantaProcessor

/**
 * The step of one LTE timing advance unit that the calibration settles on: 78 or 144 metres.
 */
enum class CalibrationMode { M78, M144 }

enum class CalibrationJobState { PENDING, COMPLETE }

/**
 * Aligns the LTE timing advance step with the calibration state of Manta's cells.
 */
class MantaCalibrator(
    private val mantaProcessor: MantaProcessor
) {

private val running = AtomicBoolean(false)

private var job: Job? = null

/**
 * Asks for a calibration run; one schedule runs at a time and repeats while runs are asked for.
 */
@Synchronized
fun calibrate() {
    running.set(true)
    if (job?.isActive != true) {
        job = CoroutineScope(Dispatchers.Default).launch { calibrationSchedule() }
    }
}

/**
 * Manta's calibration service, which neither part holds a client for (no API names it): no state
 * is known, so the stored step stays.
 */
private fun fetchCalibrationState(): Pair<CalibrationMode, CalibrationJobState>? = null

@Synchronized
private fun continueSchedule(): Boolean {
    val more = !AppPreferences.isMantaCalibrated() && running.get()
    if (!more) job = null
    return more
}

private suspend fun calibrationSchedule() {
    // Clearing the flag before fetching means a run requested during the fetch sets it again,
    // which keeps the loop below going.
    running.set(false)
    fetchCalibrationState()?.let { (mode, state) ->
        AppPreferences.setMantaCalibrated(state == CalibrationJobState.COMPLETE)

        // Align the stored LTE TA multiplier with the calibration mode and recompute stored data
        val oldTa = AppPreferences.getTaLte()
        // Only a 78/144 mismatch is corrected; any other stored value is left as is, and stored
        // data is recalculated only when the value changes.
        if (oldTa == 78 && mode == CalibrationMode.M144) {
            AppPreferences.setTaLte("144")
            mantaProcessor.recalculateAll()
        } else if (oldTa == 144 && mode == CalibrationMode.M78) {
            AppPreferences.setTaLte("78")
            mantaProcessor.recalculateAll()
        }
    }

    // Keep polling until calibrated or until no further run was requested
    while (continueSchedule()) {
        running.set(false)
        fetchCalibrationState()?.let { (mode, state) ->
            AppPreferences.setMantaCalibrated(state == CalibrationJobState.COMPLETE)

            // Align the stored LTE TA multiplier with the calibration mode and recompute stored data
            val oldTa = AppPreferences.getTaLte()
            if (oldTa == 78 && mode == CalibrationMode.M144) {
                AppPreferences.setTaLte("144")
                mantaProcessor.recalculateAll()
            } else if (oldTa == 144 && mode == CalibrationMode.M78) {
                AppPreferences.setTaLte("78")
                mantaProcessor.recalculateAll()
            }

        }
    }
}
}
