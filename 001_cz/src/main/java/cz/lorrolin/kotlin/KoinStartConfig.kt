/*
 * Configures a KoinApplication at startup by binding the Android context to the app and
 * registering modules.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.netmonster.application.App
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

class KoinStartConfig(
    private val app: App
) : (KoinApplication) -> Unit {
    override fun invoke(koin: KoinApplication) = configureKoin(koin)

    fun configureKoin(koin: KoinApplication) {
        koin.androidContext(app)
        // Only these two modules are loaded here.
        koin.modules(KoinModules.network, KoinModules.repos)
    }

}
