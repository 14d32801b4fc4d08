package manta

import app.db.MantaBundle
import app.edit.MantaUiState
import cell.CellInfoBase

/**
 * Locates a cell from the timing advance measurements stored for it (Manta). The editor hands the
 * bundles over as they are; the grid search of the 001 twin
 * (`cz.lorrolin.kotlin.manta.MantaProcessor.execute`) is not ported to this model yet, so no
 * [Response] is computed and the state carries the raw bundles only.
 */
class MantaProcessor {

    /**
     * Result of the grid search: the grid's south-west corner, the weights of its 0.001° squares
     * and the best guess of the cell's position with its radius in metres.
     */
    class Response(
        val minLat: Double,
        val minLon: Double,
        val grid: Array<DoubleArray>,
        val guessLat: Double,
        val guessLon: Double,
        val radius: Double,
    )

    fun process(cell: CellInfoBase, bundles: List<MantaBundle>): MantaUiState =
        MantaUiState(raw = bundles.filter { it.cell.technology == cell.technology })
}
