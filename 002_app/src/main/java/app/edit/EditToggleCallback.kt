/*
 * A Boolean callback that passes each toggle value, with the fixed state and flag, to
 * EditHandlers.orFlags.
 */
package app.edit

import cz.lorrolin.kotlin.presentation.edit.EditHandlers
import kotlin.jvm.internal.k1_2

internal class EditToggleCallback(
    private val state: k1_2.a_2,
    private val flag: Boolean
) : (Boolean) -> Unit {
    override fun invoke(isOn: Boolean) = EditHandlers.orFlags(state, flag, isOn)
}
