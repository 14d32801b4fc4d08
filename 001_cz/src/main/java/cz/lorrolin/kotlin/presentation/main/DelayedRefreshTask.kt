/*
 * Runnable that stores the given theme in AppPreferences, then passes the theme's f() result to P
 * on the activity's a0().
 */
package cz.lorrolin.kotlin.presentation.main

import cz.lorrolin.netmonster.utils.AppPreferences

/**
 * A runnable responsible for update theme
 */
class DelayedRefreshTask(
    private val colorTheme: cz.lorrolin.netmonster.core.d.a,
    private val activity: MainActivity
) : Runnable {
    override fun run() {
        AppPreferences.setTheme(colorTheme)
        activity.a0().P(colorTheme.f())
    }
}
