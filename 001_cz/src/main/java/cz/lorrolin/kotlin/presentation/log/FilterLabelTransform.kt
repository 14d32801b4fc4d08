/*
 * Resolves the operator filter label and whether it counts as active, from the selected operator
 * ids and the known networks. Only sizes are compared, so selecting as many ids as there are
 * networks means no restriction.
 */
package cz.lorrolin.kotlin.presentation.log

import android.app.Application
import cz.lorrolin.kotlin.presentation.base.filter.OperatorFilter
import cz.lorrolin.kotlin.repo.OperatorsRepository
import app.model.DbNetwork

class FilterLabelTransform(
    private val application: Application,
    private val repo: OperatorsRepository
) {

    /**
     * Resolves the operator filter label.
     */
    suspend operator fun invoke(
        networks: List<DbNetwork>,
        filterState: FilterState
    ): OperatorFilter {
        val operatorList = filterState.operatorList
        // Example: 3 networks with 0 or 3 selected ids take this branch with flag false; 1 id
        // takes the next branch, 2 ids the last.
        val label = if (operatorList.isEmpty() || networks.size == operatorList.size) {
            // label for no operator restriction
            val tag = application
                .getString(2131951949)
            OperatorFilter(tag, false)
        } else if (operatorList.size == 1) {
            // plural text for the number of selected operators
            val operatorName = repo.getOperator(operatorList[0])
                ?.getLongNameAndIso()
                ?: application.resources.getQuantityString(
                    2131820549,
                    1,
                    1
                )
            OperatorFilter(operatorName, true)
        } else {
            // For 4 selected ids the quantity string is chosen for 4 and formatted with 4.
            val text = application.resources.getQuantityString(
                2131820549,
                operatorList.size,
                operatorList.size
            )
            OperatorFilter(text, true)
        }
        return label
    }

}
