/*
 * Wraps a Koin call for OperatorsRepository as a no-argument function; nothing is cached, so each
 * invoke repeats the call with the stored qualifier and parameters.
 */
package cz.lorrolin.kotlin.presentation.main

import android.content.ComponentCallbacks
import cz.lorrolin.kotlin.repo.OperatorsRepository

/**
 * Injector for operator repo
 */
class RepoInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: m4.a,
    private val parameters: Function0<*>
) : () -> Any {

    override fun invoke(): Any {
        return org.koin.android.ext.android.a.a(callbacks).p(OperatorsRepository::class, qualifier, parameters)
    }
}
