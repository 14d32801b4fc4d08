/*
 * Applies each new caught-cell log to the screen: it resets the view model filters, submits the
 * log to the fragment's adapter, and shows the empty message only when the log's size is 0.
 */
package cz.lorrolin.kotlin.presentation.log

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.LogScreenBinding
import cz.lorrolin.kotlin.presentation._cell.CellViewModel

internal class CellsObserver(
    private val binding: LogScreenBinding,
    private val fragment: LogFragment,
) : (CellViewModel.CaughtCell?) -> Unit {

    override fun invoke(log: CellViewModel.CaughtCell?) {
        bindCells(log)
    }

    private fun bindCells(log: CellViewModel.CaughtCell?) {
        // Captured before the submit, so the list jumps back to position 0 afterwards only if it
        // was already at the top.
        val atTop = !binding.recyclerView.canScrollVertically(-1)

        fragment.viewModel.resetFilters()
        fragment.adapter.submitModel(
            log!!,
            fragment.lifecycleScope,
            ScrollToTopAction(atTop, fragment)
        )

        // Show empty message
        binding.emptyLog.visibility = if (log.size == 0) View.VISIBLE else View.GONE
    }

}
