/*
 * Builds a StatisticsDialogViewModel from two caller-supplied injection parameters followed by one
 * dependency from the scope.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.presentation.stats.StatisticsDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StatsDetailViewModelFactory : (Scope, ParametersHolder) -> StatisticsDialogViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): StatisticsDialogViewModel {
        return StatisticsDialogViewModel(
            params.component1(),
            params.component2(),
            scope.get()
        )
    }

}
