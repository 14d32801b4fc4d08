package cz.lorrolin.kotlin.presentation.main

/**
 * Collects the activity's flow and hands each value to [SignalCollector]
 */
internal class SignalCollectJob(
    private val activity: MainActivity
) {
    suspend fun collectSignals() {
        // Suspends until the flow ends; the wait in emit holds back later values.
        activity.didSwitchToMonitor.asFlow().collect(SignalCollector(activity))
    }
}
