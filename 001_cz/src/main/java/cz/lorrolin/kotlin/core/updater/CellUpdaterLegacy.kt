/*
 * Fetches every cell the default TelephonyManager reports in a single call, ignoring the
 * subscription list, and returns it as a single-entry map.
 */
package cz.lorrolin.kotlin.core.updater

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_PHONE_STATE
import android.telephony.CellInfo
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission
import resources.AppResources

class CellUpdaterLegacy : CellInfoProvider {

    @RequiresPermission(allOf = [READ_PHONE_STATE, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION])
    override fun getAllCellInfo(subManager: AppResources, telManager: TelephonyManager): Map<Int, List<CellInfo>> {
        // Cells are not split by subscription, so all of them go under Int.MAX_VALUE
        val cellInfo = telManager.allCellInfo
        // A null result becomes an empty list, so callers always receive exactly one entry.
        return mapOf(
                Int.MAX_VALUE to (cellInfo ?: emptyList())
        )
    }

}
