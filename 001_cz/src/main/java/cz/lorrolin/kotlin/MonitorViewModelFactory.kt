/*
 * Creates a MonitorVM, the widest of these factories, pulling seven collaborators from the Koin
 * scope, among them the application, a cell location repository, an ad controller and a processor.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.presentation.monitor.MonitorVM
import org.koin.core.scope.Scope

object MonitorViewModelFactory : (Scope, l4.a) -> MonitorVM {
    override fun invoke(scope: Scope, params: l4.a): MonitorVM {
        return MonitorVM(
            dbRepository = scope.get(),
            operatorsRepository = scope.get(),
            application = scope.get(),
            manta = scope.get(),
            cellLocationRepo = scope.get(),
            adController = scope.get(),
            processor = scope.get()
        )
    }

}
