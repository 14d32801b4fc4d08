/*
 * Runs a block between edit and commit on a CellTransaction, then splits the committed cells by
 * role while keeping the source group's connection and roaming flags.
 */
package app.cell.db

import app.model.CellGroup
import cell.LiveCell
import cz.lorrolin.netmonster.model.CellRole

@Synchronized
fun CellTransaction.updateInTransaction(
    source: CellGroup<*>,
    block: () -> Unit
): CellGroup<LiveCell> {
    edit()
    block()
    val result = commit()
        .map { it.toCellInfo() }
    // Only Primary-role cells go to main; every other role goes to neighbour.
    return CellGroup(
        main = result.filter { it.connection is CellRole.Primary },
        neighbour = result.filter { it.connection !is CellRole.Primary },
        connected = source.isConnected(),
        roaming = source.roaming
    )
}
