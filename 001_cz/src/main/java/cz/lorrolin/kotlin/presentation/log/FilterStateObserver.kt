/*
 * Renders the log filter bar from a LogVM.Filter. The status text comes from its setting, and the
 * clear button and divider show only while the filter is active. The networks line lists the
 * enabled technologies.
 */
package cz.lorrolin.kotlin.presentation.log

import android.view.View
import androidx.transition.TransitionManager
import app.binding.LogScreenBinding
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.utils.getStatusStringRes

/**
 * Handles which filters can be displayed
 */
internal class FilterStateObserver(
    private val binding: LogScreenBinding,
    private val fragment: LogFragment,
) : (LogVM.Filter) -> Unit {

    override fun invoke(filter: LogVM.Filter) {
        bindFilterState(filter)
    }

    private fun bindFilterState(filter: LogVM.Filter) {
        // Started before the view changes so that the text and visibility updates animate together
        // within the filter layout.
        TransitionManager.beginDelayedTransition(binding.filterLayout.root)

        binding.filterLayout.filterStatus.setText(filter.filterSetting.getStatusStringRes())
        binding.filterLayout.clearFilter.visibility = if (filter.isActiveState) View.VISIBLE else View.GONE
        binding.filterLayout.divider.visibility = if (filter.isActiveState) View.VISIBLE else View.GONE
        // With technology filtering on, each type's label is joined with ", ", so two types give
        // "A, B"; otherwise the all-technologies string is shown.
        binding.filterLayout.filterNetworks.text = if (filter.isTechnologyEnabled) {
            filter.technologyList.joinToString(separator = ", ", transform = SourceLabelFormatter(fragment))
        } else {
            fragment.getString(R.string.log_filter_technology_all)
        }
    }

}
