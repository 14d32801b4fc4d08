/*
 * Wraps any value in an Event through a receiver extension.
 */
package cz.lorrolin.kotlin.presentation.database.util

import cz.lorrolin.kotlin.model.Event

fun <T> T.wrapModel(): Event<T> = Event(this)
