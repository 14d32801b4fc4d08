package cell.db

import app.model.Plmn
import cell.ImportCell
import cell.lookup.CellIdentifier
import cell.lookup.FullMatchRequest
import cz.lorrolin.netmonster.model.Technology

/**
 * Cells imported from cell databases, as the scan looks them up.
 */
interface ImportedCellStore {

    /**
     * The first imported cell with the identity of [request] that [filter] accepts.
     */
    fun findCell(request: FullMatchRequest, filter: (ImportCell) -> Boolean): ImportCell?

    /**
     * Technologies of the imported cells of [network] at the given site.
     */
    fun technologiesAt(network: Plmn, latitude: Double, longitude: Double): List<Technology>

    fun query(identifier: CellIdentifier, callback: (ImportCell) -> Unit)
}
