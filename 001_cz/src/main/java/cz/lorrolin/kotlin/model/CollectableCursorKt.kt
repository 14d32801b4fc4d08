package cz.lorrolin.kotlin.model

import app.model.CollectableCursor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Closes cursor later if it's not in use
 */
fun CollectableCursor.collectLater(wait: Long = 1000L) = GlobalScope.launch {
    // Runs on GlobalScope, so cancelling the caller does not stop the close; inUse = true within
    // wait keeps it open.
    delay(wait)
    this@collectLater.closeIfUnused()
}
