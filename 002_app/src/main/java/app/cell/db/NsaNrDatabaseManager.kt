/*
 * Reconciles the secondary cells seen with a primary against the rows stored under that primary's
 * id. Sightings become entities, which are compared with stored rows using isSameCell and
 * isMoreComplete to build delete, insert and update lists. These are applied in one call, and a
 * PCI summary of the surviving rows is then written.
 */
package app.cell.db

import cell.LiveCell
import cell.db.CellDao2
import cell.db.CellDao3
import cell.db.CellDao3.ChangeType
import cell.lookup.NsaNrCell

class NsaNrDatabaseManager(
    private val nsaNrDao: CellDao3,
    private val caught: CellDao2
) : CellUpdater {

    override fun update(primary: LiveCell, secondary: List<LiveCell>) {
        // The primary's local id is the parent key; without it nothing is stored or summarised.
        val eNb = primary.local?.id?.toLong() ?: return

        val observedCells = nsaNrDao.getCellsByParent(eNb)
        // A missing timestamp becomes 0, and distinct drops repeated sightings that map to equal
        // entities.
        val foundCells = secondary.map { it.toCellEntity(eNb, primary.timestamp?.time ?: 0L) }.distinct()

        val toInsert = foundCells
            .filter { foundCell ->
                observedCells.isEmpty() || observedCells.none {
                    // A sighting is skipped when a stored row matches it or holds more data, e.g.
                    // stored pci 10 arfcn 500 against a sighting with pci 10 and arfcn null.
                    foundCell.isSameCell(it) || it.isMoreComplete(foundCell)
                }
            }
        // A stored row lacking a value that a sighting has is deleted, and since neither check
        // above matches, that sighting is inserted in its place.
        val toDelete = observedCells
            .filter { observedCell ->
                foundCells.isNotEmpty() && foundCells.any { foundCell ->
                    foundCell.isMoreComplete(observedCell)
                }
            }
        // Deleted rows are removed first so none is also updated; without a timestamp the old
        // lastCaught is kept.
        val toUpdate = observedCells
            .toMutableList().apply { removeAll(toDelete) }
            .filter { observedCell ->
                foundCells.isNotEmpty() && foundCells.any { foundCell ->
                    foundCell.isSameCell(observedCell)
                }
            }
            .map { it.copy(lastCaught = primary.timestamp?.time ?: it.lastCaught) }

        nsaNrDao.applyOperations(
            toDelete.map { Pair(ChangeType.DELETE, it) }
                    + toInsert.map { Pair(ChangeType.INSERT, it) }
                    + toUpdate.map { Pair(ChangeType.UPDATE, it) }
        )
        // The summary lists the pci values of the rows left after deletes and inserts.
        caught.updateNsaNrSummary(eNb, (observedCells.minus(toDelete).plus(toInsert)).mapNotNull { it.pci }.joinToString(", "), primary.timestamp?.time)
    }

    // True when this cell carries a value (pci, arfcn or band) that the other one lacks
    private fun NsaNrCell.isMoreComplete(cell: NsaNrCell) =
        (cell.pci == null && pci != null) || (pci == cell.pci && ((arfcn != null && cell.arfcn == null) || (band != null && cell.band == null)))

    private fun NsaNrCell.isSameCell(cell: NsaNrCell) = pci == cell.pci
            && (arfcn == cell.arfcn || (arfcn == null && cell.arfcn != null))
            && (band == cell.band || (band == null && cell.band != null))

    private fun LiveCell.toCellEntity(parentCell: Long, lastCaught: Long) =
        NsaNrCell(parentCell = parentCell, arfcn = source.band?.size, pci = pci?.toInt(), band = source.band?.code, lastCaught = lastCaught)

}
