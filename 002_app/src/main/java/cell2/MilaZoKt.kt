/*
 * Extension functions on AndroidCell that compare it with imported or saved cells and turn it into
 * either a lookup request or a new SavedCell row.
 */
package cell2

import cell.AndroidCell
import cell.CellPositions
import cell.ImportCell
import cell.SavedCell
import cell.lookup.FullMatchRequest
import cz.lorrolin.netmonster.model.Technology

/**
 * Returns `true` if [cell] has the same area and CID as this cell, or is the GSM counterpart of this UMTS cell.
 */
infix fun AndroidCell.matches(cell: ImportCell?): Boolean {
    // A null cell never matches. Otherwise the areas must be equal, and then either the CID and
    // technology are both equal, or this cell is UMTS and the other is GSM with equal shortCid()
    // and an rnc() of 0. In that second case the full CIDs may differ and the cells still match.
    return cell != null && area == cell.area && (
            (cid == cell.cid && technology == cell.technology) ||
                    (technology == Technology.UMTS && cell.technology == Technology.GSM && shortCid() == cell.shortCid() && cell.rnc() == 0L) // UMTS cell stored as GSM
            )
}

infix fun AndroidCell.isSameIdentity(cell: SavedCell): Boolean {
    return area == cell.area && cid == cell.cid &&
            technology == cell.technology
}

fun AndroidCell.toMatchRequest(): FullMatchRequest? {
    val cid = cid
    val plmn = plmn
    // No request is built unless both CID and PLMN are present; a missing area is sent as
    // Int.MAX_VALUE.
    return if (cid != null && plmn != null) {
        FullMatchRequest(technology, cid, area ?: Int.MAX_VALUE, plmn)
    } else {
        null
    }
}

fun AndroidCell.toSavedCell(original: ImportCell?, insertedAt: Long): SavedCell {
    // The imported fields are copied from original when it is given and are null otherwise.
    // Positions fall back to an empty CellPositions, and id is left null.
    return SavedCell(
        id = null,
        mcc = plmn?.mcc,
        mnc = plmn?.mnc,
        technology = technology,
        cid = cid,
        area = area,
        code = code,
        frequency = band?.size?.toLong(),
        importedCid = original?.cid,
        importedArea = original?.area,
        importedCode = original?.code,
        importedFrequency = original?.frequency,
        geoAttempted = false,
        lastCaught = insertedAt,
        nsaNrSummary = null,
        nsaNrLastCaught = null,
        toBeDeleted = false,
        positions = original?.positions ?: CellPositions()
    )
}
