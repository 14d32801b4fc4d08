package cell.matcher

import cell.CellIdentity2
import cell2.shortCid
import cz.lorrolin.netmonster.model.Technology

/**
 * The cell id compared between candidates: the short cell id for UMTS (shared with the GSM cell of the
 * same site), the whole cell id for other technologies.
 */
internal val CellIdentity2.cidValue: Long?
    get() = if (technology == Technology.UMTS) shortCid() else cid
