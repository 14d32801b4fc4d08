/*
 * Runs each emitted list of cells through the view model's processor, then stores the result
 * together with the list in the pending state flow.
 */
package cz.lorrolin.kotlin.presentation.edit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.db.MantaBundle

/**
 * Processes emitted cells and stores them with the result in [EditViewModel.pendingFlow]
 */
class CellsCollector(private val viewModel: EditViewModel) : FlowCollector<List<MantaBundle>> {

    suspend fun updateCells(cells: List<MantaBundle>) {
        val response = viewModel.mantaProcessor.process(cells)
        // Response and raw list are written in one update, so readers never see a response paired
        // with a different list.
        viewModel.pendingFlow.update {
            it.copy(
                response = response,
                raw = cells
            )
        }
    }

    override suspend fun emit(value: List<MantaBundle>) = updateCells(value)
}
