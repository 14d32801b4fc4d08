package cz.lorrolin.kotlin.presentation.edit

import android.view.ViewTreeObserver
import kotlin.jvm.internal.k0_2

/**
 * [ViewTreeObserver.OnGlobalLayoutListener] that passes every global layout event
 * together with [activity] and [listener] to [EditActivity.forwardKeyboardListener].
 */
class EditLayoutListener(
        val activity: EditActivity,
        val listener: k0_2.a
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Called on every global layout pass, so the forwarded call can run many times.
     */
    override fun onGlobalLayout() = EditActivity.forwardKeyboardListener(activity, listener)
}
