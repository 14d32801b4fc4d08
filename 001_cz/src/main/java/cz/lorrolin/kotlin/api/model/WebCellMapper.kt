/*
 * Converts a saved cell into the web upload model, using zero in place of a missing location or
 * network code.
 */
package cz.lorrolin.kotlin.api.model

import cz.lorrolin.kotlin.model.cell.SavedCell
import java.util.Date

/**
 * lastCaught feeds both date and unixTimestamp, so the two always agree.
 */
fun SavedCell.toWebCell() = WebCell(
    area = area,
    cid = cidValue,
    priamryScramblingCode = codeValue,
    average = cellId,
    latitude = location?.latitude ?: 0.0,
    longitude = location?.longitude ?: 0.0,
    network = WebCell.WebNetwork(
        mcc = cellInfo?.mcc ?: 0,
        mnc = cellInfo?.mnc ?: 0
    ),
    technology = technology,
    isSecondary = isSecondary,
    date = Date(lastCaught),
    unixTimestamp = lastCaught
)
