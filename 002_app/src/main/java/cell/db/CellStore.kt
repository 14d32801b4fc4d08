package cell.db

import app.model.Plmn
import cell.ImportCell
import cell.lookup.LatLngBounds2
import cz.lorrolin.netmonster.model.Technology

/**
 * Cells imported from cell databases.
 */
interface CellStore {

    fun findByIdentity(plmn: Plmn, area: Int, cid: Long, frequency: Long): List<ImportCell>

    fun findInArea(bounds: LatLngBounds2, technology: Technology, frequency: Long?): List<ImportCell>
}
