/*
 * Pairs a localized label with whether that filter is active.
 */
package cz.lorrolin.kotlin.presentation.base.filter

data class OperatorFilter(
    val localized: String,
    val active: Boolean
)
