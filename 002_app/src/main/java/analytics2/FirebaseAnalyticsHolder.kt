package analytics2

import com.google.firebase.analytics.FirebaseAnalytics
import yl.b_2
import yl.c_2

/**
 * Volatile so a thread reading outside the lock never sees a stale null or a partly published
 * instance.
 */
@Volatile
@PublishedApi
internal var instance: FirebaseAnalytics? = null
@PublishedApi
internal val lock = Any()

/** Returns the shared [FirebaseAnalytics] instance, creating it on first use. */
val b_2.firebaseAnalyticsHolder: FirebaseAnalytics
    get() = instance ?: synchronized(lock) {
        // Checked again under the lock, so callers racing on first use create and store only one
        // instance.
        instance ?: FirebaseAnalytics.getInstance(c_2.c(b_2.a).n())
            .also { instance = it }
    }

/**
 * Logs an event called [name] whose parameters are set up by [block] on an [EventBuilder].
 *
 * @param name the name of the event to log
 * @param block the code block that sets any parameter on the builder
 */
@Deprecated(
    "Migrate to use the KTX API from the main module:" +
            " https://firebase.google.com/docs/android/kotlin-migration."
)
inline fun FirebaseAnalytics.logEvent(name: String, block: EventBuilder.() -> Unit) {
    c(name, EventBuilder().apply(block).params)
}

/**
 * Builds parameters with [block] on a [ParametersBuilder] and passes them to
 * [FirebaseAnalytics] as default parameters.
 */
@Deprecated(
    "Migrate to use the KTX API from the main module:" +
            " https://firebase.google.com/docs/android/kotlin-migration."
)
fun FirebaseAnalytics.setDefaultParameters(block: ParametersBuilder.() -> Unit) {
    f(ParametersBuilder(0).apply(block).build())
}
