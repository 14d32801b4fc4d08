package bandwidth

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import app.model.CellGroup
import cell.LiveCell
import cz.lorrolin.netmonster.model.CellRole
import cz.lorrolin.netmonster.model.Technology
import environment.CellEnvironment

/**
 * Pairs an LTE or NR primary cell with the bandwidths (kHz) of all carriers the network reports
 * in its service state; where exactly the unknown secondary cells remain and they share one
 * bandwidth, each of them gets it.
 */
class GuessBandwidth(private val context: Context) {

    @TargetApi(Build.VERSION_CODES.P)
    fun guess(group: CellGroup<LiveCell>): CellGroup<LiveCell> {
        var neighbour = group.neighbour
        val main = group.main.map { mainCell ->
            val technology = mainCell.source.technology
            if (technology != Technology.LTE && technology != Technology.NR) return@map mainCell
            val subscriptionId = mainCell.source.subscriptionId
            val range = if (technology == Technology.LTE) 1_400..100_000 else 5_000..800_000
            val bandwidths = CellEnvironment.telephonyFor(context, subscriptionId).serviceState
                ?.cellBandwidths?.filter { it in range }.orEmpty()
            if (bandwidths.isEmpty()) return@map mainCell

            val own = mainCell.source.bandwidth
            val paired = when (own) {
                null -> bandwidths
                bandwidths.first() -> bandwidths.drop(1)
                else -> return@map mainCell
            }

            val unknown = neighbour.filter {
                it.source.subscriptionId == subscriptionId && it.connection is CellRole.Secondary && it.source.bandwidth == null
            }
            val left = bandwidths.drop(1).distinct()
            if (unknown.isNotEmpty() && bandwidths.size - 1 == unknown.size && left.size == 1) {
                neighbour = neighbour.map { cell ->
                    if (cell in unknown) cell.copy(source = cell.source.copy(bandwidth = left.first())) else cell
                }
            }
            if (mainCell.pairedBandwidths.isEmpty()) mainCell.copy(pairedBandwidths = paired) else mainCell
        }
        return group.copy(main = main, neighbour = neighbour)
    }
}
