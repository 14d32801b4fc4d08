/*
 * Builds a DrawerVM for Koin from one dependency resolved out of the calling scope. The parameters
 * holder is ignored.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.netmonster.dialog.bottom.DrawerVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BottomDialogViewModelFactory : (Scope, ParametersHolder) -> DrawerVM {

    override fun invoke(scope: Scope, params: ParametersHolder): DrawerVM {
        return DrawerVM(
            scope.get()
        )
    }

}
