package app.toolbar

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.d_2
import f.h_2
import f.x0_2

/**
 * Back animation fading the view and translating it down.
 */
val verticalBackAnimation: (View, h_2) -> Unit = View::applyVerticalBack

/**
 * Back animation fading the view, slightly zooming it out and translating it to the right.
 */
val horizontalBackAnimation: (View, h_2) -> Unit = View::applyHorizontalBack

fun View.applyHorizontalBack(
    backEvent: h_2,
) {
    alpha = 1f - (0.2f * backEvent.c)
    translationX = width * 0.05f * backEvent.c

    // Scale goes from 1 at c = 0 to 0.98 at c = 1; at c = 0.5 alpha is 0.9, scale 0.99 and the
    // shift 2.5% of width.
    scaleX = 0.98f + (1f - backEvent.c) * 0.02f
    scaleY = 0.98f + (1f - backEvent.c) * 0.02f
}

fun View.applyVerticalBack(
    backEvent: h_2,
) {
    alpha = 1f - (0.2f * backEvent.c)
    // The downward offset is scaled by width: at c = 1 a 400 px wide view moves down 40 px.
    translationY = width * 0.1f * backEvent.c
}

/**
 * Attaches a back callback that applies [applyBackTranslation] to given [view]
 * @param applyBackTranslation the callback to be invoked when animation should be applied to the view
 */
fun Fragment.attachBackAnimation(
    view: View,
    applyBackTranslation: (
        view: View,
        backEvent: h_2,
    ) -> Unit = verticalBackAnimation,
) {
    requireActivity().onBackPressedDispatcher
        .e(viewLifecycleOwner, object : x0_2(true) {
            // Null outside a gesture, so progress events before a start or after an end change
            // nothing.
            private var currentView: View? = null

            // Back cancelled: restore the view
            override fun f() {
                currentView?.animate()?.alpha(1f)?.translationX(0f)?.translationY(0f)?.setDuration(200)?.start()
                currentView = null
            }

            // Back started: remember the animated view
            override fun i(backEvent: h_2) {
                currentView = view
            }

            // Back in progress: apply the translation
            override fun h(backEvent: h_2) {
                currentView?.let { applyBackTranslation(it, backEvent) }
            }

            // Back confirmed: navigate back
            override fun g() {
                d_2.a(this@attachBackAnimation).J0()
                currentView = null
            }
        })
}
