/*
 * Checks live and Android cells against recently saved cells of the same technology to find
 * entries whose code is already held by another saved record. deleteCells sends every main live
 * cell through collectNeighbourIds and deletes each returned id, while enrich sends every main
 * Android cell through enrichCell, which may clear its code and band. Both paths act only on UMTS,
 * LTE and NR cells with a non-null code, and each such cell costs one DAO query through
 * loadRecent.
 */
package app.history

import app.model.CellGroup
import cell.AndroidCell
import cell.LiveCell
import cell.SavedCell
import cell.db.CellDao2
import cz.lorrolin.netmonster.model.Technology
import java.util.concurrent.TimeUnit

class CellHistory(private val dao: CellDao2) {

    companion object {

        val supportedTechnologies = listOf(
            Technology.UMTS,
            Technology.LTE,
            Technology.NR
        )

    }


    /**
     * Loads up to 30 latest saved cells of given [technology], optionally skipping [excludeId].
     * Keeps those caught within the last 5 minutes; if there are none, returns only the latest one.
     */
    fun loadRecent(technology: Technology, excludeId: Long?): List<SavedCell> {
        // Clauses are joined with AND after nulls are dropped; with excludeId 7 this gives
        // "technology = ? AND _id != ?". The first clause is always present, so reduce never sees
        // an empty list.
        val selection = arrayOf(
            "technology = ?",
            if (excludeId != null) "_id != ?" else null
        ).filterNotNull().reduce { a, b -> "$a AND $b" }

        // Arguments follow the placeholder order, and a null excludeId drops both its clause and
        // its argument, so the counts stay equal.
        val selectionArgs = arrayOf(
            technology.id().toString(),
            excludeId?.toString()
        ).filterNotNull().toTypedArray()

        // The last argument carries both the newest-first order and the 30-row cap.
        val all = dao.queryCells(
            null,
            selection, // technology + excludeId
            selectionArgs,
            "date DESC LIMIT 30"
        )

        // The window is 300000 ms, measured against the clock at each element: a cell caught 4
        // minutes ago is kept, and one caught 6 minutes ago is dropped.
        return all.filter {
            (System.currentTimeMillis() - it.lastCaught) <= TimeUnit.MINUTES.toMillis(
                5
            ) // valid for 5 minutes
        }.ifEmpty {
            all.take(1)
        }
    }

    private fun collectNeighbourIds(live: LiveCell): List<Long> {
        if (live.source.technology !in supportedTechnologies || live.code == null) {
            return emptyList()
        }

        // Passing live.id keeps the live cell's own saved row out of the candidates.
        val cells = loadRecent(live.source.technology, live.id)
        // True only when both frequencies are known and differ, for example 1800 against 2100. The
        // frequency test below then accepts any saved frequency.
        val rebandedByTower = live.frequency != live.source.frequency
                && live.source.frequency != null
                && live.frequency != null

        // The saved cell must carry the live code as both code and importedCode. When such a cell
        // is found, the result is the live cell's own local id rather than the matched cell's id.
        val matchCell = cells.find {
            it.code == live.code
                    && it.importedCode == live.code

                    // frequency should match
                    && (it.frequency == null
                    || (live.frequency != null && it.frequency == live.frequency)
                    || rebandedByTower
                    )
        } ?: if (live.code == live.cellCode && live.cellCode != null) {
            // With no match, and the live code equal to a non-null cellCode, the ids returned are
            // saved cells with that code whose non-null importedCode differs from it.
            return cells.filter {
                it.code == live.code
                        && it.code != it.importedCode
                        && it.importedCode != null
            }.mapNotNull { it.id }
        } else {
            return emptyList()
        }

        return listOfNotNull(live.local?.id)
    }

    /**
     * An id reached from two main cells is passed to deleteById twice.
     */
    fun deleteCells(data: CellGroup<LiveCell>) {
        data.main.flatMap { live ->
            collectNeighbourIds(live)
        }.forEach { dao.deleteById(it) }
    }

    fun enrich(data: CellGroup<AndroidCell>): CellGroup<AndroidCell> {
        // Only the first constructor property of the group is replaced; every other field is
        // copied unchanged.
        return data.copy(data.main.map(::enrichCell))
    }

    private fun enrichCell(cell: AndroidCell): AndroidCell {
        if (cell.technology !in supportedTechnologies || cell.code == null) {
            return cell
        }

        // The saved cell must hold the same code under a different cid; otherwise the cell is
        // returned unchanged.
        val matched = loadRecent(cell.technology, null).find {
            it.code == cell.code
                    && it.importedCode == cell.code
                    && it.cid != cell.cid
                    && (it.frequency == null
                    || cell.frequency == null
                    || it.frequency == cell.frequency)
        } ?: return cell


        // When matched.frequency is null, a non-null band is kept, because its size never equals
        // null.
        return cell.copy(
            code = null,
            band = cell.band.takeIf { it?.size?.toLong() != matched.frequency } // dropped when equal to the matched frequency
        )
    }

}
