/*
 * Creates a StatisticsViewModel for Koin, filling its two constructor arguments by type from the
 * scope without using the parameters holder.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.presentation.stats.StatisticsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StatsViewModelFactory : (Scope, ParametersHolder) -> StatisticsViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): StatisticsViewModel {
        return StatisticsViewModel(
            scope.get(),
            scope.get()
        )
    }

}
