package cz.lorrolin.kotlin.core

import cz.lorrolin.kotlin.geo.GeoPoint
import cz.lorrolin.kotlin.model.CellGroup
import cz.lorrolin.kotlin.model.cell.Cell
import cz.lorrolin.kotlin.model.cell.LiveCell
import cz.lorrolin.kotlin.util.log.debug
import cz.lorrolin.netmonster.model.CellType
import cz.lorrolin.netmonster.model.NetworkType
import cz.lorrolin.netmonster.utils.AppPreferences
import kotlin.math.abs
import kotlin.math.max

/**
 * Merges paired LTE cells into neighbour list for LTE Advanced cells
 */
class LteAdvancedMerger {

    /**
     * Picks one neighbour for each group of neighbours on the same site as [primaryCell].
     * Neighbours are matched by how their [LiveCell.getLongC] differs from the one of [primaryCell].
     *
     * @return Matches each group key to a neighbour. When choice is impossible then null
     *         is returned.
     */
    private fun findBestNeighbours(
        primaryCell: LiveCell,
        activeNeighbours: List<LiveCell>
    ): Map<Long, LiveCell?> {
        return activeNeighbours
            .filter { // Cells on same site
                primaryCell.getLocation() != null && primaryCell.getLocation() == it.getLocation() && it.getLongSource() != null &&
                        primaryCell.getLongC() != null && it.getLongC() != null
            }
            // Group each neighbour by its key
            .groupBy { it.getSecondaryLong()!! }
            .mapValues { (_, cells) ->
                val baseEci = primaryCell.getLongC()!!

                // Common case
                val commonCells = cells
                    .filter { abs(it.getLongC()!! - baseEci) % 10 == 0L }

                // Tens group
                val tensCells = cells
                    .filter { it.getLongC()!! / 10 > 0 && it.getLongC()!! / 10 == baseEci / 10 }

                // Small values differing by a multiple of 3
                val smallCells = cells
                    .filter { abs(it.getLongC()!! - baseEci) % 3 == 0L && max(it.getLongC()!!, baseEci) < 21 }

                // First filter with exactly one cell wins, otherwise the choice is ambiguous
                when {
                    // Order sets priority. With base 123, a neighbour at 133 matches here
                    // (difference 10) before the tens or small-value rules are tried.
                    commonCells.size == 1 -> commonCells[0]
                    // With base 123, 121 matches because both give 12 after dividing by 10. Values
                    // below 10 are excluded because they give 0.
                    tensCells.size == 1 -> tensCells[0]
                    // Only for values below 21. For example, 3 and 6 differ by 3.
                    smallCells.size == 1 -> smallCells[0]
                    else -> null
                }
            }
    }

    private fun Cell.getSignalLevel() = getSignal().getStrength()

    private fun Cell.hasSignalLevel() = getSignalLevel() != null

    /**
     * @return [GeoPoint] of the cell
     */
    private fun Cell.getLocation(): GeoPoint? {
        return this.getLocationData().getPosition()?.toCoordinates()
    }

    /**
     * Records [cell] as merged and remembers its key in [pairedIds].
     */
    private fun addMergeDiff(
        cell: LiveCell,
        result: MutableList<MergeDiff>,
        pairedIds: MutableSet<Long>,
        isSecondary: Boolean
    ) {
        // The untouched cell is kept as old so that mergeGroup can later swap it for the flagged
        // copy in the neighbour list.
        result += MergeDiff(cell, cell.copy(secondary = CellType.Secondary(isSecondary)))
        // A cell without a key is still merged but cannot block later candidates.
        cell.getSecondaryLong()?.let { pairedIds += it }
    }

    /**
     * @param old Old neighbour
     * @param new New neighbour (with [LiveCell.secondary] data)
     */
    private data class MergeDiff(
        val old: LiveCell,
        val new: LiveCell
    )

    private data class PartialResult(
        val main: List<LiveCell>,
        val neighbour: List<LiveCell>
    ) {

        fun merge(other: PartialResult) = PartialResult(
            main = main + other.main,
            neighbour = neighbour + other.neighbour
        )

    }

    /**
     * Pairs secondary LTE cells from [activeNeighbours] with [primaryCell].
     */
    private fun mergeGroup(
        primaryCell: LiveCell,
        activeNeighbours: List<LiveCell>
    ): PartialResult {
        val secondary = primaryCell.getLocation2()
        // Enable force merge
        val enableForceMerge = AppPreferences.isLteAdvanced()

        // Ensure that this is a cell in LTE Advanced network
        if ((!enableForceMerge && !arrayOf(
                19,
                2147483645,
                2147483644
            ).contains(secondary?.a())) || primaryCell.getNetworkInfo() != NetworkType.LTE
        ) {
            // Non-LTE cells, and cells outside the listed values when force merge is off, pass
            // through unchanged.
            return PartialResult(listOf(primaryCell), activeNeighbours)
        }

        // Existing paired cells
        val pairedIds = mutableSetOf<Long>()
        // Keys of cells already paired are collected only when the primary cell itself has a key.
        primaryCell.getSecondaryLong()?.let {
            pairedIds += it
            pairedIds += primaryCell.getPairedCells().mapNotNull { it.getSecondaryLong() }
        }

        // Extract candidates: LTE neighbours with a signal level that are not paired yet
        val candidates = activeNeighbours.filter {
            // Cells on another site are accepted only when the primary cell has no location.
            it.getNetworkInfo() == NetworkType.LTE &&
                    it.hasSignalLevel() && (
                    // Unknown
                    it.getIntegerSource() == null ||
                            // Existing source info
                            (it.getSourceInfo() != null && !pairedIds.contains(it.getSecondaryLong()))
                    ) &&
                    (primaryCell.getLocation() == null || primaryCell.getLocation() == it.getLocation())
        }

        val result = mutableListOf<MergeDiff>()
        // If any candidate has a key, neighbours are handled per group. Otherwise only one cell is
        // paired.
        if (candidates.any { it.getSecondaryLong() != null }) {
            // Best neighbour of each group
            findBestNeighbours(primaryCell, candidates).forEach {
                // A null value means the group was ambiguous, so nothing from it is paired.
                if (it.value != null && it.value?.getSecondaryLong() != null) {
                    addMergeDiff(it.value!!, result, pairedIds, false)
                }
            }

            // Remaining candidates that are not paired yet
            val secondaryCandidates = candidates
                .filter {
                    // Same-site cells were already handled above. If a same-site group was
                    // ambiguous, it is dropped here too, not re-picked by signal.
                    !pairedIds.contains(it.getSecondaryLong()) && it.getSecondaryLong() != null &&
                            (primaryCell.getLocation() != it.getLocation() ||
                                    primaryCell.getLocation() == null) // Different site or no location data
                }
                .onEach { debug(it.toString(), this) }
                .groupBy { it.getSecondaryLong() }

            // Add only the best out of the group
            secondaryCandidates.forEach { (_, cells) ->
                cells.maxByOrNull { it.getSignalLevel()!! }?.let {
                    // The non-null assertion relies on the hasSignalLevel filter on candidates.
                    addMergeDiff(it, result, pairedIds, true)
                }
            }

        } else {
            // No candidate has a group key, so only the strongest one is paired
            candidates.maxByOrNull { it.getSignalLevel()!! }?.let {
                addMergeDiff(it, result, pairedIds, true)
            }
        }


        // List minus removes every occurrence of the old cells, and the flagged copies are
        // appended at the end, so neighbour order changes.
        return if (result.isNotEmpty()) {
            val old = result.map { it.old }
            val new = result.map { it.new }
            PartialResult(
                listOf(
                    primaryCell.copy(
                        pairedCells = primaryCell.getPairedCells() + new
                    )
                ),
                activeNeighbours - old + new
            )
        } else {
            PartialResult(listOf(primaryCell), activeNeighbours)
        }
    }

    /**
     * Merges secondary cells to neighbour list for each main cell.
     */
    fun mergeCells(data: CellGroup<LiveCell>): CellGroup<LiveCell> {
        // Neighbours with the same cell code as the main cell belong to its group; when main cells
        // share a code, the first of them takes the group
        val neighbourCellsMap = data.getMainCells().associateWith { primary ->
            data.getNeighbourCells().filter {
                it.getCellCode() == primary.getCellCode() &&
                        data.getMainCells().first { main -> main.getCellCode() == primary.getCellCode() } === primary
            }
        }

        // reduce throws on an empty list, so when there are no main cells the input is returned
        // unchanged.
        return neighbourCellsMap.map {
            mergeGroup(it.key, it.value)
        }.takeIf { it.isNotEmpty() }
            ?.reduce { acc, partialResult -> acc.merge(partialResult) }
            ?.let { (main, neighbour) -> data.copy(
                main = main,
                // Neighbours whose cell code no main cell has are kept unchanged
                neighbours = neighbour + data.getNeighbourCells().filter { cell ->
                    data.getMainCells().none { it.getCellCode() == cell.getCellCode() }
                }
            ) }
            ?: data
    }

}
