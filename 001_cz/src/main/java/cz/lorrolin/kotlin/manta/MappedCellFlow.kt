package cz.lorrolin.kotlin.manta

import app.model.CellGroup
import cell.LiveCell
import cell.PositionSource
import cz.lorrolin.netmonster.model.CellRole
import cz.lorrolin.netmonster.model.Technology
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The processor's cells as Manta's candidates: each serving LTE cell with its network, eNB and
 * timing advance.
 */
internal class MappedCellFlow(
    private val source: Flow<CellGroup<LiveCell>>
) : Flow<List<Manta.Candidate>> {

    override suspend fun collect(collector: FlowCollector<List<Manta.Candidate>>) = source.collect { cells ->
        collector.emit(cells.main.mapNotNull { cell ->
            val plmn = cell.plmn
            val cid = cell.cid
            val ta = cell.signal.timingAdvance
            // The eNB is the LTE cell id without its last 8 bits (the cell of the site); a site
            // counts as located when its position is known, not only estimated
            if (cell.technology == Technology.LTE && cell.connection is CellRole.Primary && plmn != null && cid != null && ta != null) {
                Manta.Candidate(cell.positions.getPosition(PositionSource.LOCAL) != null, plmn, cid shr 8, ta)
            } else null
        })
    }
}
