/*
 * Waits timeout milliseconds in GlobalScope, then calls closeIfUnused. The returned Job can cancel
 * it.
 */
package app.model

import kotlinx.coroutines.Job
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun CollectableCursor.collectLater(
    timeout: Long = 1000L
): Job {
    return GlobalScope.launch {
        delay(timeout)
        this@collectLater.closeIfUnused()
    }
}
