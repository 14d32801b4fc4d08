package cell.io

import androidx.compose.runtime.internal.StabilityInferred
import cell.CellInfoBase
import cz.lorrolin.netmonster.model.Technology

/**
 * Writes one semicolon-separated line of eleven fields per cell, starting with a technology tag
 * such as 2G or 4G. There is no header or footer, and lines are separated by CRLF. Null values
 * print as "null".
 */
@StabilityInferred(parameters = 1)
class CellPrefixSerializer : CellSerializer {

    override fun begin(): String? {
        return null
    }

    override fun end(): String? {
        return null
    }

    override fun next(): String {
        return "\r\n"
    }

    override fun serialize(cell: CellInfoBase): String = with(cell) {
        // This when has no else, so a new Technology value must get its own row here before this
        // compiles. UNKNOWN gives an empty string.
        val rest = "$code;${cellSite?.latitude};${cellSite?.longitude};${positions.getLabel()};$frequency"
        when (technology) {
            Technology.GSM -> "2G;$mcc;$mnc;$cid;$area;0;$rest"
            Technology.UMTS -> "3G;$mcc;$mnc;${cid?.rem(0x10000)};$area;${cid?.div(0x10000)};$rest"
            Technology.CDMA -> "CD2;$mcc;$mnc;$cid;$area;0;$rest"
            // LTE writes the cell id within the eNB and the eNB in the fourth and sixth fields. The
            // other rows put the cid (its part within the RNC for UMTS) there, and the RNC or 0.
            Technology.LTE -> "4G;$mcc;$mnc;${cid?.rem(0x100)};$area;${cid?.div(0x100)};$rest"
            Technology.TDSCDMA -> "TD;$mcc;$mnc;$cid;$area;0;$rest"
            Technology.NR -> "5G;$mcc;$mnc;$cid;$area;0;$rest"
            Technology.UNKNOWN -> ""
        }
    }

}
