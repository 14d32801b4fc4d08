package app.milazo

import app.request.FullMatchRequest
import cz.lorrolin.kotlin.model.cell.AndroidCell
import cz.lorrolin.kotlin.model.cell.ImportCell
import cz.lorrolin.kotlin.model.cell.SavedCell
import cz.lorrolin.kotlin.model.cell.emptyPositions
import cz.lorrolin.netmonster.model.NetworkType

/**
 * Checks whether [other] describes the same cell. Cells in the same area match either by CID and technology,
 * or when a UMTS cell is compared with a GSM one whose values line up and whose long metric is zero.
 */
internal fun AndroidCell.isSameCell(other: ImportCell?): Boolean = (other != null && this.areaOverride == other.areaOverride
        && (this.cidValue == other.cidValue && this.technology == other.technology
        || this.technology == NetworkType.UMTS && other.technology == NetworkType.GSM && this.longMetricAlt == other.longMetricAlt && other.longMetric == 0L))

/**
 * Checks whether two cells match by LAC/CID/Technology
 */
internal fun AndroidCell.matchesCell(other: SavedCell): Boolean =
    areaOverride == other.area && cidValue == other.cidValue && technology == other.technology

/**
 * Builds a [FullMatchRequest] when both the cell id and the PLMN are known
 */
internal fun AndroidCell.toMatchRequest(): FullMatchRequest? {
    // Returns null when the CID or the PLMN is missing, checking the CID first. A missing area is
    // passed on as Int.MAX_VALUE, so such a request is still built.
    return FullMatchRequest(technology, cidValue ?: return null, areaOverride ?: Int.MAX_VALUE, plmn ?: return null)
}

/*
 Section: AndroidCell is being converted to a SavedCell
 */

internal fun AndroidCell.toCellResult(
    other: ImportCell?,
    timestamp: Long
): SavedCell {
    // Every second-cell field comes from other and stays null without it. Position falls back to
    // emptyPositions(). The result is never predicted and has no pLat or pLon.
    return SavedCell(
        aco = null,
        mcc = plmn?.mcc,
        mnc = plmn?.mnc,
        technology = technology,
        cid = cidValue,
        area = areaOverride,
        alt = codeAlt,
        band = band?.number,
        cid2 = other?.cidValue,
        area2 = other?.areaOverride,
        alt2 = other?.codeAlt,
        band2 = other?.cellId,
        predicted = false,
        time = timestamp,
        pLat = null,
        pLon = null,
        position = other?.operatorInfo ?: emptyPositions(),
    )
}
