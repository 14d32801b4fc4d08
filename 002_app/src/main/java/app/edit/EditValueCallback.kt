/*
 * A Boolean callback that passes each value, together with its StateHolder source and state, to
 * EditHandlers.applyFlag.
 */
package app.edit

import app.model.StateHolder
import cz.lorrolin.kotlin.presentation.edit.EditHandlers
import kotlin.jvm.internal.k1_2

internal class EditValueCallback(
    private val source: StateHolder,
    private val state: k1_2.a_2
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = EditHandlers.applyFlag(source, state, value)
}
