/*
 * Hands Koin the DatabaseVM object declaration itself, so every call yields the same instance.
 * Neither the scope nor the parameters are read.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.netmonster.imports.DatabaseVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ImportsSingletonFactory : (Scope, ParametersHolder) -> DatabaseVM {
    override fun invoke(scope: Scope, params: ParametersHolder): DatabaseVM {
        return DatabaseVM
    }
}
