/*
 * Swaps the shared analytics instance for the given one while block runs under lock, then restores
 * the previous instance, even when block throws.
 */
package analytics3

import analytics2.instance
import analytics2.lock
import com.google.firebase.analytics.FirebaseAnalytics

inline fun withAnalytics(analytics : FirebaseAnalytics, block : () -> Unit) {
    synchronized(lock) {
        val default = instance
        instance = analytics
        try {
            block.invoke()
        } finally {
            instance = default
        }
    }
}
