/*
 * Adds padding in landscape so the dashboard clears a notch at either end of the long side. It
 * finds the notch's horizontal centre as a fraction of the display's longest side. When that
 * fraction falls in the left or right quarter, it pads the top bar and pager and sets the bottom
 * bar margin on that side. A notch in the middle half changes nothing.
 */
package cz.lorrolin.kotlin.presentation.drive.notch

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import binding.DashboardBinding
import cz.lorrolin.netmonster.R

class LandscapeNotchHandler : NotchHandler() {

    override fun DashboardBinding.applyNotch(notch: Rect, context: Context) {
        val displaySize = Point()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // If display is null, displaySize stays 0×0, and the coerceAtLeast below then falls
            // back to widthPixels.
            context.display?.getRealSize(displaySize)
        } else {
            @Suppress("DEPRECATION")
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getRealSize(displaySize)
        }
        // The real size includes system bars, so it can exceed widthPixels. The larger of the two
        // is used as the long side.
        val longestSide = displaySize.x.coerceAtLeast(
            context.resources.displayMetrics.widthPixels
        )

        // For example, a notch spanning 0 to 100 on a 2000 px side gives 50/2000 = 0.025, which
        // counts as the left side.
        val position = (notch.left + notch.right) / (2.0 * longestSide)

        when {
            position in 0.0..0.25 -> { // Left side
                val padding = notch.right + context.resources.getDimensionPixelSize(R.dimen.padding)

                topBar.updatePadding(left = padding)
                pager.updatePadding(left = padding)
                bottomBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = padding
                }
            }
            position in 0.75..1.0 -> { // Right side
                // The padding is the distance from the notch's left edge to the right screen edge,
                // plus the base padding. For example, 2000 − 1900 + 16 = 116.
                val padding = longestSide - notch.left + context.resources.getDimensionPixelSize(R.dimen.padding)

                topBar.updatePadding(right = padding)
                pager.updatePadding(right = padding)
                bottomBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    rightMargin = padding
                }
            }
        }
    }
}
