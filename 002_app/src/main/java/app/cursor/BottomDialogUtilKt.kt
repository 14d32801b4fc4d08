/*
 * Moves a dialog's button bar from its own parent into the coordinator three levels above it, pins
 * it to the bottom, and pads the inner container by the bar's height so the content can scroll
 * clear of it. The move needs the bar's measured height. It therefore runs at once if the bar is
 * already laid out, and otherwise once from a one-shot layout listener. The bar also gets a
 * background tinted for elevation, and bottom padding taken from window insets.
 */
package app.cursor

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import cz.lorrolin.netmonster.R
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.elevation.ElevationOverlayProvider
import com.google.android.material.internal.ViewUtils

fun setupBottomDialog(
    context: Context,
    buttons: ViewGroup,
    innerContainer: ViewGroup
) {
    // The original parent is captured up front because both branches remove the bar from it later.
    val contextDialog = buttons.parent as ViewGroup

    ElevationOverlayProvider(context).also {
        // Blends the elevation overlay into card_background using the absolute elevation of the
        // parent container, so the bar's color matches the surface it was lifted from.
        buttons.setBackgroundColor(it.compositeOverlayIfNeeded(context.getColor(R.color.card_background), ViewUtils.getParentAbsoluteElevation(contextDialog.parent as ViewGroup)))
    }

    buttons.apply {
        if (isLaidOut && !isLayoutRequested) {
            // The coordinator must be found before removeView, because once the bar is detached
            // its parent chain is gone.
            val coordinator = buttons.parent.parent.parent as ViewGroup
            contextDialog.removeView(buttons)
            // measuredHeight survives removal; for example, a 56px bar gives the inner container
            // 56px of bottom padding, keeping its left, top and right padding.
            val height = measuredHeight
            innerContainer.setPadding(innerContainer.paddingLeft, innerContainer.paddingTop, innerContainer.paddingRight, height)
            val params = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.BOTTOM or Gravity.END
            coordinator.addView(
                this,
                params
            )
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, because adding the bar to the coordinator
                    // triggers another layout that would otherwise move it again.
                    v.removeOnLayoutChangeListener(this)
                    val coordinator = buttons.parent.parent.parent as ViewGroup
                    contextDialog.removeView(buttons)
                    val height = measuredHeight
                    innerContainer.setPadding(innerContainer.paddingLeft, innerContainer.paddingTop, innerContainer.paddingRight, height)
                    val params = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.gravity = Gravity.BOTTOM or Gravity.END
                    coordinator.addView(buttons, params)
                }
            })
        }
    }

    // The insets listener sets the bar's bottom padding to the system window inset. This replaces
    // any bottom padding the bar already had.
    ViewCompat.setOnApplyWindowInsetsListener(
        buttons
    ) { _, insets ->
        buttons.applyBottomInsets(insets)
    }
}

private fun View.applyBottomInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
    setPadding(paddingLeft, paddingTop, paddingRight, insets.systemWindowInsetBottom)
    // Insets are returned unconsumed, so other views still receive them.
    return insets
}
