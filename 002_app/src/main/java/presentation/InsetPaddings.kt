@file:JvmName("NavigationKt")
@file:JvmMultifileClass

package presentation

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the view by the system bars' insets plus the given extra pixels on each side.
 */
fun View.setInsetPaddings(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left + left, bars.top + top, bars.right + right, bars.bottom + bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * Pads the view by the window insets of the types in [allowedMargins] (a WindowInsetsCompat.Type mask).
 */
fun View.applyWindowInsetsPadding(allowedMargins: Int) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val margins = insets.getInsets(allowedMargins)
        view.setPadding(margins.left, margins.top, margins.right, margins.bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * Sets the view's margins to the window insets of the types in [types] (a WindowInsetsCompat.Type
 * mask) plus the given extra pixels on each side.
 */
fun View.setInsetMargins(types: Int = WindowInsetsCompat.Type.systemBars(), start: Int = 0, top: Int = 0, end: Int = 0, bottom: Int = 0) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(types)
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.setMargins(bars.left + start, bars.top + top, bars.right + end, bars.bottom + bottom)
            view.layoutParams = it
        }
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
