package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.a_2
import ek.d_2
import ek.o_2

@Volatile
var analyticsInstance: FirebaseAnalytics? = null
val lock = Any()

/**
 * Gets [FirebaseAnalytics] instance lazily.
 */
val d_2.analytics: FirebaseAnalytics
    get() {
        // The volatile read skips the lock once set; the second check under the lock stops two
        // threads from both creating an instance.
        if (analyticsInstance == null) {
            synchronized(lock) {
                if (analyticsInstance == null) {
                    analyticsInstance = FirebaseAnalytics.getInstance(o_2.c(d_2.a).n())
                }
            }
        }
        // Non-null here, since the block above assigns it whenever it was null.
        return analyticsInstance!!
    }

/**
 * Sends event to Firebase
 * @param name Name of an event
 */
inline fun FirebaseAnalytics.logEvent(name: String, block: BundleBuilder.() -> Unit) {
    val params = BundleBuilder()
    params.block()
    logEvent(name, params.bundle)
}

/**
 * Sets default parameters to be passed by every event
 */
inline fun FirebaseAnalytics.setDefaultEventParams(block: a_2.() -> Unit) {
    val params = a_2(0)
    params.block()
    setDefaultEventParameters(params.a())
}
