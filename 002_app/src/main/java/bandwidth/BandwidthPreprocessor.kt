/*
 * Sanitizes every main and neighbour cell of a group. It nulls bandwidths outside the technology's
 * range and keeps every other field.
 */
package bandwidth

import app.model.CellGroup
import cell.LiveCell
import cz.lorrolin.netmonster.model.Technology

/**
 * Drops channel bandwidths (kHz) that the cell's technology can't have, which some phones report.
 */
object BandwidthPreprocessor {

    /**
     * Bounds are inclusive kHz; LTE 25_000 is out of range.
     */
    private fun validRange(technology: Technology) = when (technology) {
        Technology.LTE -> 1_400..20_000
        // Any other technology gets an empty range, so its reported bandwidth is always nulled.
        Technology.NR -> 5_000..400_000
        else -> IntRange.EMPTY
    }

    private fun LiveCell.sanitized(): LiveCell {
        // A cell with no bandwidth is returned as the same instance.
        val bandwidth = source.bandwidth ?: return this
        return if (bandwidth in validRange(source.technology)) this else copy(source = source.copy(bandwidth = null))
    }

    fun process(group: CellGroup<LiveCell>): CellGroup<LiveCell> = group.copy(
        main = group.main.map { it.sanitized() },
        neighbour = group.neighbour.map { it.sanitized() },
    )
}
