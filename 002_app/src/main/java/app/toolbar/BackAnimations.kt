package app.toolbar

import android.view.View
import androidx.fragment.app.Fragment
import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment

/**
 * Back animation fading the view and translating it down.
 */
val verticalBackAnimation: (View, BackEventCompat) -> Unit = View::applyVerticalBack

/**
 * Back animation fading the view, slightly zooming it out and translating it to the right.
 */
val horizontalBackAnimation: (View, BackEventCompat) -> Unit = View::applyHorizontalBack

fun View.applyHorizontalBack(
    backEvent: BackEventCompat,
) {
    alpha = 1f - (0.2f * backEvent.progress)
    translationX = width * 0.05f * backEvent.progress

    // Scale goes from 1 at c = 0 to 0.98 at c = 1; at c = 0.5 alpha is 0.9, scale 0.99 and the
    // shift 2.5% of width.
    scaleX = 0.98f + (1f - backEvent.progress) * 0.02f
    scaleY = 0.98f + (1f - backEvent.progress) * 0.02f
}

fun View.applyVerticalBack(
    backEvent: BackEventCompat,
) {
    alpha = 1f - (0.2f * backEvent.progress)
    // The downward offset is scaled by width: at c = 1 a 400 px wide view moves down 40 px.
    translationY = width * 0.1f * backEvent.progress
}

/**
 * Attaches a back callback that applies [applyBackTranslation] to given [view]
 * @param applyBackTranslation the callback to be invoked when animation should be applied to the view
 */
fun Fragment.attachBackAnimation(
    view: View,
    applyBackTranslation: (
        view: View,
        backEvent: BackEventCompat,
    ) -> Unit = verticalBackAnimation,
) {
    requireActivity().onBackPressedDispatcher
        .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // Null outside a gesture, so progress events before a start or after an end change
            // nothing.
            private var currentView: View? = null

            // Back cancelled: restore the view
            override fun handleOnBackCancelled() {
                currentView?.animate()?.alpha(1f)?.translationX(0f)?.translationY(0f)?.scaleX(1f)?.scaleY(1f)?.setDuration(200)?.start()
                currentView = null
            }

            // Back started: remember the animated view
            override fun handleOnBackStarted(backEvent: BackEventCompat) {
                currentView = view
            }

            // Back in progress: apply the translation
            override fun handleOnBackProgressed(backEvent: BackEventCompat) {
                currentView?.let { applyBackTranslation(it, backEvent) }
            }

            // Back confirmed: navigate back
            override fun handleOnBackPressed() {
                if (!NavHostFragment.findNavController(this@attachBackAnimation).popBackStack()) {
                    isEnabled = false
                    this@attachBackAnimation.requireActivity().onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
                currentView = null
            }
        })
}
