/*
 * Wraps an Android CellInfo with the subscription it was reported for, and redefines equality so
 * that two wrappers match when both hold the same cell technology and equal cell identities. The
 * subscription id and the measurement parts of CellInfo play no role in equals or hashCode.
 * hashCode follows the same technology checks as equals, so equal wrappers hash alike and can
 * serve as set members or map keys.
 */
package cz.lorrolin.kotlin.model

import android.os.Build
import android.telephony.CellInfo

data class SubCellInfo(
    val subId: Int,
    val cellInfo: CellInfo
) {

    /**
     * Two wrappers with different subId values can still be equal; only the identity of the cell
     * counts.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            // self-compare
            return true
        }
        if (other?.javaClass != SubCellInfo::class.java) {
            // different class
            return false
        }
        other as SubCellInfo

        // Compare only cell identities
        return cellInfo.let { b ->
            other.cellInfo.let { c ->
                when {
                    // Each branch requires both sides to be the same CellInfo subtype, so a GSM
                    // cell never equals an LTE cell.
                    b is android.telephony.CellInfoGsm && c is android.telephony.CellInfoGsm -> b.cellIdentity == c.cellIdentity
                    b is android.telephony.CellInfoWcdma && c is android.telephony.CellInfoWcdma -> b.cellIdentity == c.cellIdentity
                    b is android.telephony.CellInfoLte && c is android.telephony.CellInfoLte -> b.cellIdentity == c.cellIdentity
                    b is android.telephony.CellInfoCdma && c is android.telephony.CellInfoCdma -> b.cellIdentity == c.cellIdentity

                    // TDSCDMA and NR are only compared on Android Q and newer; below that, or for
                    // any other subtype, distinct wrappers never compare equal.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                        when {
                            b is android.telephony.CellInfoTdscdma && c is android.telephony.CellInfoTdscdma -> b.cellIdentity == c.cellIdentity
                            b is android.telephony.CellInfoNr && c is android.telephony.CellInfoNr -> b.cellIdentity == c.cellIdentity
                            else -> false // unsupported
                        }
                    }

                    else -> false // unsupported
                }
            }
        }
    }

    override fun hashCode(): Int = cellInfo.let { cellInfo ->
        when {
            cellInfo is android.telephony.CellInfoGsm -> cellInfo.cellIdentity.hashCode()
            cellInfo is android.telephony.CellInfoWcdma -> cellInfo.cellIdentity.hashCode()
            cellInfo is android.telephony.CellInfoLte -> cellInfo.cellIdentity.hashCode()
            cellInfo is android.telephony.CellInfoCdma -> cellInfo.cellIdentity.hashCode()

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                when {
                    cellInfo is android.telephony.CellInfoTdscdma -> cellInfo.cellIdentity.hashCode()
                    cellInfo is android.telephony.CellInfoNr -> cellInfo.cellIdentity.hashCode()
                    else -> cellInfo.hashCode()
                }
            }

            else -> cellInfo.hashCode() // unsupported
        }
    }

    override fun toString(): String {
        return "SubCellInfo(subId=$subId, cellInfo=$cellInfo)"
    }
}
