/*
 * Pairs a subscription id with an Android CellInfo and treats two entries as equal when they hold
 * the same kind of cell with equal cell identities. The subscription id and any signal or
 * timestamp data take no part in equals or hashCode, so sets and map keys deduplicate by cell
 * alone.
 */
package app.model

import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoTdscdma
import android.telephony.CellInfoWcdma

data class SubCellInfo(
    val subId: Int,
    val cellInfo: CellInfo,
) {
    /**
     * True only for the same object, or when both CellInfo subtypes match and their cellIdentity
     * values are equal; a GSM cell never equals an LTE cell.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        // The exact class check also rejects null.
        if (other?.javaClass != SubCellInfo::class.java)
            return false
        val a: CellInfo = cellInfo
        val b: CellInfo = (other as SubCellInfo).cellInfo
        return when {
            a is CellInfoGsm && b is CellInfoGsm -> a.cellIdentity == b.cellIdentity
            a is CellInfoWcdma && b is CellInfoWcdma -> a.cellIdentity == b.cellIdentity
            a is CellInfoLte && b is CellInfoLte -> a.cellIdentity == b.cellIdentity
            a is CellInfoCdma && b is CellInfoCdma -> a.cellIdentity == b.cellIdentity
            // The SDK check runs first, so the NR and TD-SCDMA types are only tested on API 29 and
            // later; below that such cells fall through to false.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && a is CellInfoNr && b is CellInfoNr ->
                a.cellIdentity == b.cellIdentity
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && a is CellInfoTdscdma && b is CellInfoTdscdma ->
                a.cellIdentity == b.cellIdentity
            else -> false
        }
    }

    /**
     * Hashes the same cellIdentity that equals compares, so equal entries share a hash, and leaves
     * out subId as equals does.
     */
    override fun hashCode(): Int {
        val cellInfo = cellInfo
        return when {
            cellInfo is CellInfoGsm -> cellInfo.cellIdentity.hashCode()
            cellInfo is CellInfoWcdma -> cellInfo.cellIdentity.hashCode()
            cellInfo is CellInfoLte -> cellInfo.cellIdentity.hashCode()
            cellInfo is CellInfoCdma -> cellInfo.cellIdentity.hashCode()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo is CellInfoNr ->
                cellInfo.cellIdentity.hashCode()
            // Other CellInfo types hash the whole CellInfo, which still agrees with equals, since
            // for those types equals is true only for the same object.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo is CellInfoTdscdma ->
                cellInfo.cellIdentity.hashCode()
            else -> cellInfo.hashCode()
        }
    }
}
