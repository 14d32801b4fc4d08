/*
 * Chooses the data source for the edited cell's stored bundles and pipes its lists into the given
 * collector. A lookup needs a usable cell ID, a location and the enabled flag; failing any of
 * these yields a single empty list.
 */
package cz.lorrolin.kotlin.presentation.edit

import app.model.Plmn
import cell.SavedCell
import cz.lorrolin.netmonster.model.Technology
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import app.db.MantaBundle

/**
 * Observes [MantaBundle]s of [cell] when the lookup is enabled
 */
class CellsLookupTransformer(
    private val cell: SavedCell,
    private val viewModel: EditViewModel,
) {

    suspend operator fun invoke(collector: FlowCollector<List<MantaBundle>>, enabled: Boolean) {
        val plmn = cell.toLocation()
        val nrGnbLength = plmn?.let { viewModel.operators.getOperator(plmn)?.nrGnbLength }
        // An NR cell has an ID only when its operator supplies a gNB length and the cell has a
        // value at that length.
        val lteCid = cell.technology == Technology.LTE && cell.getRawCode() != null
        val nrCid = cell.technology == Technology.NR && nrGnbLength != null && cell.getValueAt(nrGnbLength) != null
        val flow: Flow<List<MantaBundle>> = when {
            // Checks run in this order: missing ID, then missing location, then lookup disabled.
            lteCid.not() && nrCid.not() -> flowOf(emptyList())
            cell.toLocation() == null -> flowOf(emptyList()) // Early return when without location
            enabled.not() -> flowOf(emptyList()) // Do not process when no MANTA API access

            else -> viewModel.mantaDao.observeCells(
                id = cell.getRawCode() ?: cell.getValueAt(nrGnbLength!!)!!,
                mcc = (cell.toLocation()!! as Plmn).mcc,
                mnc = (cell.toLocation()!! as Plmn).mnc,
                technology = cell.technology
            )
        }
        // Suspends until the chosen flow completes.
        collector.emitAll(flow)
    }

}
