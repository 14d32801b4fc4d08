package cz.lorrolin.kotlin.api.model

import cell.SavedCell
import java.util.Date

/**
 * Converts a measured cell ([SavedCell]) into its [WebCell] representation.
 */
fun SavedCell.toWebCell(): WebCell {
    // Missing site gives 0.0 coordinates and missing location gives mcc and mnc 0; lastCaught
    // fills both timestamp and unitTime.
    return WebCell(
        area = area,
        cid = cid,
        code = code,
        frequency = frequency,
        latitude = getCellSite()?.latitude ?: 0.0,
        longitude = getCellSite()?.longitude ?: 0.0,
        network = WebCell.WebNetwork(
            mcc = toLocation()?.mcc ?: 0,
            mnc = toLocation()?.mnc ?: 0,
        ),
        signal = technology,
        operator = getOperatorName(),
        timestamp = Date(lastCaught),
        unitTime = lastCaught
    )
}
