/*
 * Constructs a DriveVM for Koin with four scope lookups, each typed by the matching constructor
 * parameter. Adding or removing a constructor parameter needs a matching get() here.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.presentation.drive.DriveVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DriveViewModelFactory : (Scope, ParametersHolder) -> DriveVM {

    override fun invoke(scope: Scope, params: ParametersHolder): DriveVM {
        return DriveVM(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

}
