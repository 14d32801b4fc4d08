/*
 * On each invoke, returns the D0.b result of Koin's g.a for MonitorVM, built from the owner,
 * qualifier, parameters and scope given at construction.
 */
package cz.lorrolin.kotlin.presentation.main

import androidx.lifecycle.D0
import androidx.lifecycle.I0
import cz.lorrolin.kotlin.presentation.monitor.MonitorVM

/**
 * Viewmodel provider
 */
class MonitorViewModelProvider(
    private val owner: I0,
    private val qualifier: m4.a,
    private val parameters: Function0<*>,
    private val scope: org.koin.core.scope.a
) : () -> D0.b {

    override fun invoke(): D0.b {
        // No result is cached here; every invoke calls g.a again.
        return org.koin.androidx.viewmodel.ext.android.g.a(
            owner,
            MonitorVM::class,
            qualifier,
            parameters,
            null,
            scope
        )
    }
}
