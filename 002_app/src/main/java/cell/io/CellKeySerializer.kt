package cell.io

import androidx.compose.runtime.internal.StabilityInferred
import cell.CellInfoBase
import cell.getCellPrefix
import cell.getPlmnText
import cell.getStatusText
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
        when (getTechnologyType()) {
            Technology.GSM -> "${getCellPrefix()};${getCid4()};${getArea()};0;${getPlmnText()};${getStatusText()};0;${getDisplayName()};0"
            // UMTS puts the TAC and PCI where the other rows carry the CID4 and a fixed 0.
            Technology.UMTS -> "${getCellPrefix()};${getTac()};${getArea()};${getPci()};${getPlmnText()};${getStatusText()};0;${getDisplayName()};0"
            Technology.LTE -> "${getCellPrefix()};${getCid4()};${getArea()};0;${getPlmnText()};${getStatusText()};0;${getDisplayName()};0"
            Technology.TDSCDMA -> "${getCellPrefix()};${getCid4()};${getArea()};0;${getPlmnText()};${getStatusText()};0;${getDisplayName()};0"
            else -> ""
        }
    }

}
