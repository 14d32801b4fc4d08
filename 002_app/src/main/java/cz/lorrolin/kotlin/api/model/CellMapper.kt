package cz.lorrolin.kotlin.api.model

import cell.SavedCell
import java.util.Date

/**
 * Converts a measured cell ([SavedCell]) into its [WebCell] representation.
 */
fun SavedCell.toWebCell(): WebCell {
    // Missing site gives 0.0 coordinates and missing location gives mcc and mnc 0; lastCaught
    // fills both date and unixTimestamp.
    return WebCell(
        area = area,
        cid = cid,
        code = code,
        frequency = frequency,
        latitude = cellSite?.latitude ?: 0.0,
        longitude = cellSite?.longitude ?: 0.0,
        network = WebCell.WebNetwork(
            mcc = mcc ?: 0,
            mnc = mnc ?: 0,
        ),
        technology = technology,
        location = operatorName,
        date = Date(lastCaught),
        unixTimestamp = lastCaught
    )
}
