package analytics3

import analytics2.FirebaseAnalyticsHolder
import com.google.firebase.analytics.FirebaseAnalytics

inline fun withAnalytics(analytics : FirebaseAnalytics, block : () -> Unit) {
    // The lock spans the whole block, so no other caller can swap the instance meanwhile.
    synchronized(FirebaseAnalyticsHolder.lock) {
        val default = FirebaseAnalyticsHolder.instance
        FirebaseAnalyticsHolder.instance = analytics
        try {
            block.invoke()
        } finally {
            FirebaseAnalyticsHolder.instance = default
        }
    }
}
