package cz.lorrolin.kotlin.manta

import cz.lorrolin.netmonster.utils.AppPreferences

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
    while (!AppPreferences.isMantaCalibrated() && running.get()) {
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
