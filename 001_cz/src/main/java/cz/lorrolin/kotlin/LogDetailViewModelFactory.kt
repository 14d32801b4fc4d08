package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.presentation.log.LogDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The first two values are taken from [ParametersHolder] by position,
 * the first one being the id.
 */
object LogDetailViewModelFactory {

    /**
     * Callers must pass at least two parameters, in this order; fewer makes the positional lookup
     * fail.
     */
    operator fun invoke(scope: Scope, params: ParametersHolder) = with(scope) {
        LogDetailViewModel(
            params.component1(),
            params.component2(),
            get(),
            get(),
            get(),
            get()
        )
    }

}
