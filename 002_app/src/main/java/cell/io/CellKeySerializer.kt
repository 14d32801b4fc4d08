package cell.io

import androidx.compose.runtime.internal.StabilityInferred
import cell.CellInfoBase
import cz.lorrolin.netmonster.model.Technology

/**
 * Writes one semicolon-separated line per cell with no header or footer. Lines are separated by
 * CRLF.
 */
@StabilityInferred(parameters = 1)
class CellKeySerializer : CellSerializer {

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
        // CDMA, NR and unknown cells give an empty string. Null values print as "null".
        val prefix = plmn?.toPlmn("")
        val site = "${cellSite?.latitude};${cellSite?.longitude}"
        when (technology) {
            Technology.GSM -> "$prefix;$cid;$area;0;$site;0;${positions.getLabel()};0"
            // UMTS puts the cell id within the RNC and the RNC where the other rows carry the cid and a fixed 0.
            Technology.UMTS -> "$prefix;${cid?.rem(0x10000)};$area;${cid?.div(0x10000)};$site;0;${positions.getLabel()};0"
            Technology.LTE -> "$prefix;$cid;$area;0;$site;0;${positions.getLabel()};0"
            Technology.TDSCDMA -> "$prefix;$cid;$area;0;$site;0;${positions.getLabel()};0"
            else -> ""
        }
    }

}
