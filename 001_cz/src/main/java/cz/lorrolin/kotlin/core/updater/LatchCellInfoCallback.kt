/*
 * Receives one asynchronous cell info report for a subscription, stores it under that ID in a
 * shared map, then releases one latch count.
 */
package cz.lorrolin.kotlin.core.updater

import android.telephony.CellInfo
import android.telephony.TelephonyManager
import java.util.concurrent.CountDownLatch

class LatchCellInfoCallback(
        private val map: MutableMap<Int, List<CellInfo>>,
        private val latch: CountDownLatch,
        private val subscriptionId: Int
) : TelephonyManager.CellInfoCallback() {
    override fun onCellInfo(cellInfo: MutableList<CellInfo>) {
        synchronized(map) {
            map[subscriptionId] = cellInfo
        }
        // Counting down after the write means a thread woken by the latch sees this entry.
        latch.countDown()
    }
}
