/*
 * Gathers cell info per subscription by requesting fresh updates asynchronously and waiting for
 * their callbacks. Each request gets a LatchCellInfoCallback that writes into a shared map and
 * counts down a latch sized to the number of subscriptions. getAllCellInfo blocks until every
 * callback has answered or the timeout passes.
 */
package cz.lorrolin.kotlin.core.updater

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_PHONE_STATE
import android.annotation.TargetApi
import android.telephony.CellInfo
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission
import resources.AppResources
import cz.lorrolin.netmonster.utils.MainThreadExecutor
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@TargetApi(29)
class CellUpdater29 : CellInfoProvider {

    private val cellInfoExecutor = MainThreadExecutor()

    @RequiresPermission(allOf = [READ_PHONE_STATE, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION])
    override fun getAllCellInfo(subManager: AppResources, telManager: TelephonyManager): Map<Int, List<CellInfo>> {
        val subscriptions = subManager.subscriptionIds
        // With no subscriptions the count is zero, so await returns at once and an empty map is
        // returned.
        val latch = CountDownLatch(subscriptions.size)
        // Entries appear in the order the callbacks arrive, not in subscription order. Writes are
        // guarded by synchronized inside the callback.
        val result = linkedMapOf<Int, List<CellInfo>>()

        subscriptions.forEach {
            CellInfoUpdater.requestUpdate(
                    SubscriptionTelephony.createForSubscription(telManager, it),
                    cellInfoExecutor,
                    CellInfoCallbackCaster.asCellInfoCallback(LatchCellInfoCallback(result, latch, it))
            )
        }

        try {
            // Waits at most one second, callbacks that never arrive do not block
            latch.await(1, TimeUnit.SECONDS)
        } catch (e: Exception) {
            // Ignored, whatever arrived so far is returned
        }

        // A subscription whose callback did not arrive in time has no entry in the returned map.
        return result
    }

}
