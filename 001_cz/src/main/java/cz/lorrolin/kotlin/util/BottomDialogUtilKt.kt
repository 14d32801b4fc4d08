/*
 * Moves a button bar out of its current parent and re-adds it to the ancestor three levels above
 * the bar, anchored bottom-end. The inner container gets bottom padding equal to the bar's
 * measured height so its content can still be seen above the bar. If the bar is not laid out yet,
 * the move waits for its next layout pass. A window-insets listener then keeps the bar's bottom
 * padding updated.
 */
package cz.lorrolin.kotlin.util

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isLaidOut
import com.google.android.material.elevation.ElevationOverlayProvider
import cz.lorrolin.netmonster.R

/**
 * Keeps the left, top and right padding and replaces only the bottom padding. The insets are
 * returned as they came in.
 */
private fun ViewGroup.applyBottomInsetPadding(insets: WindowInsetsCompat): WindowInsetsCompat {
    setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            insets.o()
    )

    return insets
}

private class ViewGroupInsetsListener(
        private val buttons: ViewGroup
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat) = buttons.applyBottomInsetPadding(insets)
}

fun attachButtons(context: Context, buttons: ViewGroup, innerContainer: ViewGroup) {
    val parent = buttons.parent as ViewGroup
    val colorHelper = ElevationOverlayProvider(context)
    val bgColor = ContextCompat.getColor(context, R.color.backgroundMaterial)
    buttons.setBackgroundColor(colorHelper.e(bgColor, colorHelper.getParentAbsoluteElevation(parent.parent as ViewGroup)))

    // measuredHeight only holds a real value after measurement, so the move runs at once only when
    // the bar is laid out and no new layout is pending.
    if (buttons.isLaidOut && !buttons.isLayoutRequested) {
        // The ancestor must be read before removeView, because the bar has no parent after
        // removal.
        val dialog = buttons.parent.parent.parent as ViewGroup
        parent.removeView(buttons)
        innerContainer.setPadding(
                innerContainer.paddingLeft,
                innerContainer.paddingTop,
                innerContainer.paddingRight,
                buttons.measuredHeight
        )
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the bar spans the full width and keeps
        // its own height.
        val controlledLayout = CoordinatorLayout.LayoutParams(-1, -2)
        controlledLayout.c = Gravity.BOTTOM or Gravity.END
        dialog.addView(buttons, controlledLayout)
    } else {
        buttons.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
            ) {
                // Removing the listener first makes the move run only once, even though re-adding
                // the bar causes another layout change.
                view.removeOnLayoutChangeListener(this)
                val dialog = buttons.parent.parent.parent as ViewGroup
                parent.removeView(buttons)
                innerContainer.setPadding(
                        innerContainer.paddingLeft,
                        innerContainer.paddingTop,
                        innerContainer.paddingRight,
                        buttons.measuredHeight
                )
                val controlledLayout = CoordinatorLayout.LayoutParams(-1, -2)
                controlledLayout.c = Gravity.BOTTOM or Gravity.END
                dialog.addView(buttons, controlledLayout)
            }
        })
    }

    ViewCompat.setOnApplyWindowInsetsListener(buttons, ViewGroupInsetsListener(buttons))
}
