/*
 * Builds a per-subscription snapshot by querying a TelephonyManager scoped to each subscription ID
 * from AppResources, reading its cached cell info synchronously.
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

@TargetApi(24)
class CellUpdater24 : CellInfoProvider {

    @RequiresPermission(allOf = [READ_PHONE_STATE, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION])
    override fun getAllCellInfo(subManager: AppResources, telManager: TelephonyManager): Map<Int, List<CellInfo>> {
        return subManager.subscriptionIds.associateWith {
            // A null allCellInfo becomes an empty list, so every subscription ID still gets an
            // entry.
            telManager.forSubscription(it).allCellInfo ?: emptyList()
        }
    }
}
