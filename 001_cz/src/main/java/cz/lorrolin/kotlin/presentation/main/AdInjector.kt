/*
 * Wraps a Koin call for AdController as a no-argument function; each invoke repeats the call with
 * the stored qualifier and parameters.
 */
package cz.lorrolin.kotlin.presentation.main

import android.content.ComponentCallbacks
import cz.lorrolin.kotlin.ad.AdController

/**
 * Injector for the ad controller
 */
class AdInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: m4.a,
    private val parameters: Function0<*>
) : () -> Any {

    override fun invoke(): Any {
        return org.koin.android.ext.android.a.a(callbacks).p(AdController::class, qualifier, parameters)
    }
}
