package cz.lorrolin.netmonster.application

import android.app.Application
import app.ui.settings.AppPreferences

/**
 * The lead's App replaces this file; it holds only what the data side needs to start.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppPreferences.init(this)
    }

    /**
     * The permission screen was passed (ActivityUtils.onLocationScreenDone); the lead's App starts here
     * what needs the permissions.
     */
    fun onPermissionsGranted() {
    }

    companion object {
        @JvmStatic
        lateinit var instance: App

        @JvmStatic
        fun get(): App = instance
    }
}
