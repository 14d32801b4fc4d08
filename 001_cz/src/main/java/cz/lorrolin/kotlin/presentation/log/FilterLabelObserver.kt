/*
 * Observer callback that writes the selected operator filter's displayName into the filter
 * layout's label each time a new filter value arrives.
 */
package cz.lorrolin.kotlin.presentation.log

import app.binding.LogScreenBinding
import cz.lorrolin.kotlin.presentation.base.filter.OperatorFilter

internal class FilterLabelObserver(
    private val binding: LogScreenBinding
) : (OperatorFilter) -> Unit {

    override fun invoke(labeled: OperatorFilter) {
        bindFilterLabel(labeled)
    }

    private fun bindFilterLabel(labeled: OperatorFilter) {
        binding.filterLayout.filterLabel.text = labeled.displayName
    }

}
