/*
 * Pairs LTE neighbour cells with the main cells they are reported beside, turning each chosen
 * neighbour into a secondary cell that is listed in the main cell's pairedCells and swapped in for
 * the original in the neighbour list. mergeAll hands each SIM's neighbours to that SIM's first
 * main cell, mergeCell picks the secondaries for one main cell, and the PartialResult values are
 * joined back into a CellGroup. addDiff records each pick and grows the shared set of claimed cell
 * ids, so later passes skip those cells.
 */
package app.belterix

import app.model.CellGroup
import app.ui.settings.AppPreferences
import cell.Cell
import cell.LiveCell
import cz.lorrolin.netmonster.model.CellRole
import cz.lorrolin.netmonster.model.Technology
import geo.GeoPoint
import kotlin.math.abs
import kotlin.math.max

class LteAdvancedMerger {
    inline val Cell.signalValue: Double? get() = signal.value
    inline val Cell.signalAvailable: Boolean get() = signal.value != null

    val Cell.site: GeoPoint?
        get() = positions.getLocationData()

    /**
     * For each channel picks the only neighbour on the same site whose cid relates to the cid of [A0],
     * or null when no rule gives exactly one match.
     */
    fun getDiversityCellsHeuristic(A0: LiveCell, B: List<LiveCell>): Map<Long, LiveCell?> =
        B.filter { A0.site != null && A0.site == it.site && it.pci != null && A0.cid != null && it.cid != null }.groupBy { it.cellId!! }
            .mapValues { (_, cells) ->
                val diversities = cells.filter { abs(it.cid!! - A0.cid!!) % 10 == 0L }
                // Only cids of 10 or more can match, so A0.cid 12 matches 15 (both give 1), while
                // cids 1 to 9 never match here.
                val ambiguous2 = cells.filter { it.cid!! / 10 > 0 && (it.cid!! / 10) == (A0.cid!! / 10) }
                // Example: for A0.cid 1, neighbours 4 and 7 give two matches and so no pick, while
                // 4 alone would be chosen; a cid of 21 or more never matches.
                val ambiguous3 = cells.filter { abs(it.cid!! - A0.cid!!) % 3 == 0L && max(it.cid!!, A0.cid!!) < 21 }
                when {
                    // Rules are tried in order, and a difference of 0 counts: for A0.cid 12 with
                    // neighbours 22 and 15 the first rule alone matches 22.
                    diversities.size == 1 -> diversities.first()
                    ambiguous2.size == 1 -> ambiguous2.first()
                    ambiguous3.size == 1 -> ambiguous3.first()
                    else -> null
                }
            }

    /**
     * isNeighbour is false for cells found by the site heuristic and true for the strongest-signal
     * picks.
     */
    fun addDiff(cell: LiveCell, diffs: MutableList<MergeDiff>, references: MutableSet<Long>, isNeighbour: Boolean) {
        diffs.add(MergeDiff(
            cell,
            cell.copy(connection = CellRole.Secondary(isNeighbour))
        ))
        // A cell without a cellId is still recorded as a diff but adds nothing to references.
        references.add(cell.cellId ?: return)
    }

    fun mergeAll(data: CellGroup<LiveCell>): CellGroup<LiveCell> {
        // A SIM's neighbours go to its first main cell, so two main cells on one SIM don't list
        // them twice.
        val sims = data.main.associateWith { a -> data.neighbour.filter { b -> b.source.subscriptionId == a.source.subscriptionId && data.main.first { it.source.subscriptionId == a.source.subscriptionId } === a } }
        // An empty main list makes reduceOrNull give null, so data comes back unchanged.
        val partial = sims.map { (a, b) -> mergeCell(a, b) }.reduceOrNull { acc, s -> acc.merge(s) }
            ?: return data
        return data.copy(
            main = partial.main,
            // Neighbours of a SIM without a main cell are kept unchanged.
            neighbour = partial.neighbour + data.neighbour.filter { b -> data.main.none { it.source.subscriptionId == b.source.subscriptionId } },
        )
    }

    /**
     * b holds only the neighbours of a's SIM, and a second main cell of that SIM gets an empty
     * list, so it comes back unchanged.
     */
    fun mergeCell(a: LiveCell, b: List<LiveCell>): PartialResult {
        fun LiveCell.hasSignal(): Boolean = source.signal.value != null
        fun LiveCell.isConnected(): Boolean = local != null
        val placedOnBand: (LiveCell) -> Boolean = { it.source.band != null }
        val kartverketMatch: (LiveCell) -> Boolean = { a.site == null || (a.site == it.site) }

        val network = a.source.network
        // The listed technology codes turn merging on even when the preference is off.
        val isLteAdvancedEnabled =
            AppPreferences.isLteAdvanced() || arrayOf(19, Int.MAX_VALUE - 2, Int.MAX_VALUE - 3).contains(network?.technology)
        if (!isLteAdvancedEnabled || a.source.technology != Technology.LTE) return PartialResult(listOf(a), b)

        // When a has no cellId the set stays empty, so its paired cells are not excluded either.
        val references = mutableSetOf<Long>().apply {
            a.cellId?.let { cellId ->
                add(cellId)
                addAll(a.pairedCells.mapNotNull { it.cellId })
            }
        }
        // A connected neighbour also needs a band and an unclaimed cellId, while an unconnected
        // one only needs LTE, a signal and a matching site.
        val candidates = b.filter { it.source.technology == Technology.LTE && it.hasSignal() && (!it.isConnected() || placedOnBand(it) && it.cellId !in references) && kartverketMatch(it) }
        val finds = mutableListOf<MergeDiff>()

        if (candidates.any { it.cellId != null }) {
            getDiversityCellsHeuristic(a, candidates).forEach { (_, cell) ->
                if (cell?.cellId != null) addDiff(cell, finds, references, false)
            }

            // Of the remaining cells not on the main cell's site, the strongest one per cell id
            candidates.filter { it.cellId !in references && it.cellId != null && (a.site != it.site || a.site == null) }
                .groupBy { it.cellId }
                .forEach { (_, cells) ->
                    cells.maxByOrNull { it.source.signal.value!! }?.let { addDiff(it, finds, references, true) }
                }
        } else {
            // The !! holds because every candidate passed hasSignal.
            candidates.maxByOrNull { it.source.signal.value!! }?.let {
                addDiff(it, finds, references, true)
            }
        }

        return if (finds.isNotEmpty()) {
            val olds = finds.map { it.old }
            val news = finds.map { it.new }
            // b - olds drops every entry equal to a chosen old cell, and the secondaries are
            // appended at the end of the neighbour list.
            PartialResult(
                listOf(a.copy(pairedCells = a.pairedCells + news)),
                b - olds + news)
        }
        else PartialResult(listOf(a), b)
    }

    data class MergeDiff(val old: LiveCell, val new: LiveCell)

    data class PartialResult(val main: List<LiveCell>, val neighbour: List<LiveCell>) {
        fun merge(other: PartialResult): PartialResult {
            return PartialResult(main + other.main, neighbour + other.neighbour)
        }
    }
}
