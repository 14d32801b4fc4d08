/*
 * Creates a SubscriptionViewModel for Koin, resolving its single dependency from the scope by the
 * constructor parameter's type. The parameters go unused.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.presentation.premium.SubscriptionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PremiumViewModelFactory : (Scope, ParametersHolder) -> SubscriptionViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): SubscriptionViewModel {
        return SubscriptionViewModel(
            scope.get()
        )
    }

}
