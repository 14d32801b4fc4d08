/*
 * Keeps the stored NR cells seen alongside a primary cell in step with the latest scan.
 * updateSiblings turns each secondary LiveCell into an NsaNrCell keyed by the primary's database
 * id and compares these with the records stored for that parent. It then sends one batch of
 * delete, insert and update actions to NsaNrDao, and writes the PCIs of the remaining records
 * through CellDao2.updateSim. The two private helpers decide which records count as the same cell
 * and which are less specific.
 */
package cz.lorrolin.kotlin.db.manager

import app.request.NsaNrCell
import cz.lorrolin.kotlin.db.cell.CellDao2
import cz.lorrolin.kotlin.db.cell.NsaNrDao
import cz.lorrolin.kotlin.model.cell.LiveCell

class NsaNrDatabaseManager(
        private val nsaNrDao : NsaNrDao,
        private val caught : CellDao2
) : CellRelationManager {

    private fun LiveCell.toRecord(parentCell : Long, at : Long) = NsaNrCell(
            parentCell = parentCell,
            pciValue = pci,
            arfcnValue = sourceInfo?.arfcn,
            bandValue = sourceInfo?.band,
            lastCaughtValue = at
    )

    /**
     * PCI must be equal. A null ARFCN or band on this side also matches a known value on the
     * other, so (pci 5, arfcn null) matches (pci 5, arfcn 632628), but not the reverse.
     */
    private fun NsaNrCell.isSameCell(other : NsaNrCell) : Boolean = (pciValue == other.pciValue)
     && (arfcnValue == other.arfcnValue ||  arfcnValue == null && other.arfcnValue != null)
     && (bandValue == other.bandValue || bandValue == null && other.bandValue != null)

    /**
     * Returns true if [other] is more generic version of [this]
     * ie. [other] lacks PCI, ARFCN or band that [this] has
     */
    private fun NsaNrCell.isWeaker(other : NsaNrCell) : Boolean = (other.pciValue == null && pciValue != null)
    || (pciValue == other.pciValue && (arfcnValue != null && other.arfcnValue == null || bandValue != null && other.bandValue == null))

    override fun updateSiblings(primary: LiveCell, secondary: List<LiveCell>) {
        // Nothing is written when the primary cell has no database id.
        primary.dbCell?.id?.toLong()?.let { id ->
            val cached = nsaNrDao.getByParent(id)
            // A missing lastSeenMillis becomes 0, so every record has a timestamp; distinct()
            // drops repeated scan entries.
            val actual = secondary.map { it.toRecord(id, primary.lastSeenMillis ?: 0) }.distinct()

            // Remove all weaker instances
            val delete = cached.filter { c -> actual.any { it.isWeaker(c) } }
            // A scanned record is skipped when a stored record is already the same cell or is more
            // specific than it. Stored records more generic than any scanned one are deleted on
            // the line above.
            val insert = actual.filterNot { a -> cached.any { a.isSameCell(it) || it.isWeaker(a) } }
            // Stored records that survive deletion and match a scan only get a new timestamp, and
            // keep the old one if the primary has none.
            val update = cached.toMutableList().apply { removeAll(delete) }.filter { a -> actual.any { it.isSameCell(a) } }.map {
                it.copy(
                        lastCaughtValue = primary.lastSeenMillis ?: it.lastCaughtValue
                )
            }

            // The PCI string written afterwards covers the stored records minus deleted plus
            // inserted, e.g. "12, 40".
            nsaNrDao.applyActions(
                    delete.map { NsaNrDao.CellAction.DELETE to it } +
                            insert.map { NsaNrDao.CellAction.INSERT to it } +
                            update.map { NsaNrDao.CellAction.UPDATE to it }
            )

            // Store PCIs of known cells
            caught.updateSim(
                    id,
                    (
                            cached -
                                    delete +
                                    insert
                            )
                            .mapNotNull { it.pciValue }.joinToString(", "),
                    primary.lastSeenMillis
            )
        }
    }
}
