/*
 * Acts only on true values: unless the activity's skip flag is set, it suspends 3000 ms, then
 * shows the signal tab.
 */
package cz.lorrolin.kotlin.presentation.main

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * A box responsible for invoke signal tab switch
 */
internal class SignalCollector(
    private val activity: MainActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            if (!activity.skipSignalTabSwitch) {
                // The skip flag is checked only before the wait, so setting it during the delay
                // does not stop the switch.
                delay(3000)
                activity.showSignalTab()
            }
        }
    }
}
