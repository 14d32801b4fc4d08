/*
 * Forwards each global layout pass of the observed view tree to
 * EditActivity.onGlobalLayoutChanged, together with the activity and state given at construction.
 */
package app.edit

import android.view.ViewTreeObserver
import cz.lorrolin.kotlin.presentation.edit.EditActivity
import kotlin.jvm.internal.k1_2

internal class EditLayoutListener(
    private val activity: EditActivity,
    private val state: k1_2.a_2
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() = EditActivity.onGlobalLayoutChanged(activity, state)
}
