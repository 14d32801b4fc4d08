package cz.lorrolin.netmonster.core.feature.config

import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import util.MainExecutor
import util.ReportingListener

/**
 * Registers listener created by [getListener] on the main thread and waits
 * until it reports a value or [timeoutInMs] elapses.
 * Returns null when SIM is absent or nothing was reported in time.
 */
@Deprecated(
    message = "Use TelephonyCallback-based code if possible",
    replaceWith = ReplaceWith("requestSingleUpdate")
)
fun <T> TelephonyManager.awaitListenerResult(
    timeoutInMs: Long = 1000,
    getListener: (ReportingListener.(T) -> Unit) -> ReportingListener
): T? {
    // One-count latch: the first reported value releases the waiting thread.
    val countdown = CountDownLatch(1)
    var listener: ReportingListener? = null
    var result: T? = null

    if (simState != TelephonyManager.SIM_STATE_ABSENT) {
        MainExecutor
            .handler
            .post {
                // Runs on the main thread. The listener unregisters itself on its first value, so
                // it reports at most once.
                getListener { value ->
                    listen(this, PhoneStateListener.LISTEN_NONE)
                    result = value
                    countdown.countDown()
                }.apply {
                    // Kept so the waiting thread can unregister it after a timeout.
                    listener = this
                    listen(this, event)
                }
            }

        try {
            // A timeout or an interrupt both fall through and return whatever result holds, which
            // is null if nothing arrived.
            countdown.await(timeoutInMs, TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }
        // Unregistering is posted to the main thread, where the listener was registered.
        MainExecutor.handler.post { listener?.let { listen(it, PhoneStateListener.LISTEN_NONE) } }
    }

    return result
}

/**
 * Registers callback created by [createCallback] and waits until it reports
 * a value or [timeoutInMs] elapses.
 * Returns null when SIM is absent or nothing was reported in time.
 */
@RequiresApi(31)
fun <T> TelephonyManager.requestSingleUpdate(
    timeoutInMs: Long = 1000,
    createCallback: (TelephonyCallback.(T) -> Unit) -> TelephonyCallback
): T? {
    // An absent SIM returns null without registering anything.
    if (simState == TelephonyManager.SIM_STATE_ABSENT) {
        return null
    }

    val countdown = CountDownLatch(1)
    var result: T? = null
    var registered = true

    val callback = createCallback { value ->
        unregisterTelephonyCallback(this)
        registered = false
        result = value
        countdown.countDown()
    }

    val handler = MainExecutor.handler
    // Events are posted to the main handler. If this is called on the main thread, the wait blocks
    // their delivery and always times out.
    registerTelephonyCallback({ handler.post(it) }, callback)

    try {
        countdown.await(timeoutInMs, TimeUnit.MILLISECONDS)
    } catch (e: InterruptedException) {
        Thread.currentThread().interrupt()
    }

    // Callback did not report anything in time, so it is still registered
    if (registered) {
        unregisterTelephonyCallback(callback)
    }

    return result
}
