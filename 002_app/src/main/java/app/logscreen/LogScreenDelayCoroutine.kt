package app.logscreen

import kotlinx.coroutines.delay

// Waits two seconds, then hands the key back to the caller
suspend fun LogScreenDelayCoroutine(setShowDialog: (Long?) -> Unit, key: Long?) {
    delay(2000L)
    // This is never reached if the coroutine is cancelled during the delay.
    setShowDialog(key)
}
