package app.cell.db

import app.model.CellGroup
import cell.LiveCell
import cz.lorrolin.netmonster.model.CellRole

/**
 * Synchronized on the file class, so edit, block and commit from concurrent callers never
 * interleave.
 */
@Synchronized
fun CellTransaction.updateInTransaction(
    source: CellGroup<*>,
    block: () -> Unit
): CellGroup<LiveCell> {
    edit()
    block()
    val result = commit()
        .map { it.toCellInfo() }
    return CellGroup(
        connected = result.filter { it.connection is CellRole.Primary },
        neighboring = result.filter { it.connection !is CellRole.Primary },
        roaming = source.roaming,
        isE2eConnected = source.isE2eConnected
    )
}
