/*
 * Fills in unknown carrier bandwidths for LTE and NR cells from the bandwidths reported by the
 * telephony service state. Main cells are grouped by cellIndex, and each group is paired with the
 * neighbours sharing that index. A group holding one LTE or NR cell takes the in-range bandwidths.
 * The first of these may belong to the primary cell, and the rest become its paired bandwidths or
 * are handed to unresolved secondary cells. The result is rebuilt from the per-group pairs, plus
 * the neighbours that match no main cell.
 */
package bandwidth

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.telephony.ServiceState
import app.model.CellGroup
import cell.LiveCell
import cz.lorrolin.netmonster.model.CellRole
import cz.lorrolin.netmonster.model.Technology
import environment.CellEnvironment

class GuessBandwidth(private val context: Context) {

    @SuppressLint("MissingPermission")
    private fun queryServiceState(subscriptionId: Int): ServiceState? = CellEnvironment.telephonyFor(context, subscriptionId).serviceState

    @TargetApi(Build.VERSION_CODES.P)
    fun guess(cells: CellGroup<LiveCell>): CellGroup<LiveCell> {
        val mainCells = cells.main
            .groupBy {
                it.cellIndex
            }
            .map {
                val cellCode = it.key
                val groupCells = it.value
                // Sorting by source code gives each group's neighbours a stable order in the
                // output.
                val neighbours = cells.neighbour
                    .filter { cell -> cell.cellIndex == cellCode }
                    .sortedBy { cell -> cell.source.code }

                // Groups produced by groupBy are never empty, so this admits exactly one main
                // cell. Groups with several main cells, or other technologies, go to the final
                // branch unchanged.
                if (groupCells.size <= 1 && (groupCells[0].technology == Technology.LTE || groupCells[0].technology == Technology.NR)) {
                    val mainCell = groupCells[0]
                    // The group's cellIndex is passed as the subscription ID. A null service state
                    // yields an empty bandwidth list.
                    val serviceState = queryServiceState(cellCode)
                    val bandwidths = serviceState?.run {
                        // Reported bandwidths outside the range for the cell's technology are
                        // dropped. The 0..0 case cannot be reached, because only LTE and NR get
                        // here.
                        val range = when(mainCell.technology) {
                            Technology.LTE -> (1400L .. 100_000L)
                            Technology.NR -> (5_000L .. 800_000L)
                            else -> 0L .. 0L
                        }
                        getCellBandwidths().filter {
                            it.toLong() in range
                        }
                    } ?: emptyList()

                    // With reported bandwidths [20000, 10000, 10000] and a main bandwidth of
                    // 20000, the paired bandwidths become [10000, 10000]. With a null main
                    // bandwidth, all three are paired. With any other value, the cell is left as
                    // it is.
                    val primaryCell = if (mainCell.pairedBandwidths.isEmpty() && bandwidths.isNotEmpty()) {
                        val primaryBw = mainCell.bandwidth
                        if (primaryBw == bandwidths.first()) {
                            // The first entry is used by the primary cell
                            mainCell.copy(pairedBandwidths = bandwidths.drop(1))
                        } else if (primaryBw == null) {
                            mainCell.copy(pairedBandwidths = bandwidths)
                        } else {
                            mainCell
                        }
                    } else {
                        mainCell
                    }


                    /**
                     * Secondary cells of the same [cellCode] whose bandwidth is not known yet.
                     */
                    val secondaryCells = neighbours.filter {
                        it.cellIndex == cellCode && it.connection is CellRole.Secondary && (it.connection as CellRole.Secondary).isGuess == false && it.bandwidth == null
                    }

                    // Distinct bandwidths left for the secondary cells
                    val bwToMatch = bandwidths.drop(1).distinct()
                    // With three bandwidths and two unresolved secondary cells, 3 - 1 equals 2 and
                    // bwToMatch is [10000], so both cells get 10000. An empty list gives -1, so
                    // this branch is skipped.
                    if (bandwidths.size - 1 == secondaryCells.size && bwToMatch.size == 1) {

                        val firstBandwidth = bandwidths.first()

                        if (firstBandwidth == mainCell.bandwidth && mainCell.band != null) {
                            if (mainCell.bandwidth != null) {
                                // Assign the remaining bandwidth to all matching secondary cells
                                return@map listOf(primaryCell) to neighbours.map { cell ->
                                    if (cell.cellIndex == cellCode && cell.connection is CellRole.Secondary && (cell.connection as CellRole.Secondary).isGuess == false && cell.bandwidth == null) {
                                        // The per-neighbour check repeats the secondaryCells
                                        // filter, so only those cells change and other neighbours
                                        // keep their position.
                                        cell.copy(
                                            source = cell.source.copy(bandwidth = bwToMatch[0])
                                        )
                                    } else {
                                        cell
                                    }
                                }
                            }
                        }
                    }


                    // This is reached when the secondary cells cannot be matched unambiguously.
                    // The primary cell may still carry its new paired bandwidths.
                    listOf(primaryCell) to neighbours
                } else {
                    groupCells to neighbours
                }

            }

        // Neighbours are gathered per main cell code; neighbours with no matching main cell are
        // kept as they are.
        return cells.copy(
            main = mainCells.flatMap { it.first },
            neighbour = mainCells.flatMap { it.second } + cells.neighbour.filter { cell -> cells.main.none { it.cellIndex == cell.cellIndex } }
        )

    }

}
