/*
 * Rebuilds a CellGroup of LiveCell from the cache. It resets the cache, lets the block refill it,
 * converts each measurement, and splits the results into primary and other cells.
 */
package cz.lorrolin.kotlin.db.manager

import cz.lorrolin.kotlin.model.CellGroup
import cz.lorrolin.kotlin.model.cell.LiveCell
import cz.lorrolin.netmonster.model.CellType

/**
 * On a top-level function the lock is static, so two calls never interleave their reset, fill and
 * read steps, even on different caches.
 */
@Synchronized
fun CellCache.resolveCells(source : CellGroup<*>, block : () -> Unit) : CellGroup<LiveCell> {
    // Reset
    close()

    // Collect cells from origin
    block()

    // Transform to CellGroup
    val convertedCells = measurements.map { it.toCellModel() }

    // Completeness and the roaming list are copied from the source group, not derived from the
    // converted cells.
    return CellGroup(
        convertedCells.filter { it.connectionInfo is CellType.Primary },
        convertedCells.filter { it.connectionInfo !is CellType.Primary },
        source.hasComplete(),
        roamingList = source.roamingList
    )
}
