/*
 * Moves the drive screen's top bar, pager and bottom bar away from a notch in landscape. It
 * measures the real screen width, then finds where the notch's horizontal center lies as a
 * fraction of that width. Only a notch in the left or right quarter changes any views.
 */
package notch

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.updateLayoutParams
import cz.lorrolin.netmonster.R
import ui.binding.ActivityDriveBinding

/**
 * Tries to adjust Paddings / Margins so there is no part of a view in notch area
 */
internal class LandscapeNotchHandler : NotchHandler() {

    override fun applyToViews(binding: ActivityDriveBinding, notch: Rect, context: Context) {
        val screenSize = Point()
        // From API R the context's display reports the real size. Older versions go through the
        // WindowManager's default display. If context.display is null, screenSize stays 0 by 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.display?.getRealSize(screenSize)
        } else {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealSize(screenSize)
        }

        // Larger of the real screen width and the reported display width
        val maxX = maxOf(screenSize.x, context.resources.displayMetrics.widthPixels)

        // Calculate position of a notch based on it's center's X coordinate
        val notchCenterX = (notch.left + notch.right) / 2.0
        // Example: maxX 2400 with a notch from 0 to 100 gives a center of 50 and a position of
        // about 0.02, which is the left branch.
        val notchPosition = notchCenterX / maxX

        when {
            // Ranges are inclusive and first match wins. A position between 0.25 and 0.75 matches
            // neither branch, so a notch near the middle changes nothing.
            notchPosition in 0.0 .. 0.25 -> {
                val spacing = context.resources.getDimensionPixelSize(R.dimen.space_4)
                // Pushes content past the notch's right edge plus the space_4 gap. With the notch
                // above, that is 100 plus space_4 pixels.
                val targetSpacing = notch.right + spacing

                binding.topBar.setPadding(targetSpacing, binding.topBar.paddingTop,
                    binding.topBar.paddingRight, binding.topBar.paddingBottom)
                binding.pager.setPadding(targetSpacing, binding.pager.paddingTop,
                    binding.pager.paddingRight, binding.pager.paddingBottom)

                // The bottom bar is moved with a margin rather than padding. Its left margin is
                // replaced, not added to.
                binding.bottomBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = targetSpacing
                }
            }

            notchPosition in 0.75 .. 1.0 -> {
                val spacing = context.resources.getDimensionPixelSize(R.dimen.space_4)
                // Distance from the notch's left edge to the screen's right edge, plus the gap.
                // For example, a notch from 2300 to 2400 on a 2400 width gives 100 plus space_4.
                val targetSpacing = (maxX - notch.left) + spacing

                binding.topBar.setPadding(binding.topBar.paddingLeft, binding.topBar.paddingTop,
                    targetSpacing, binding.topBar.paddingBottom)
                binding.pager.setPadding(binding.pager.paddingLeft, binding.pager.paddingTop,
                    targetSpacing, binding.pager.paddingBottom)

                binding.bottomBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    rightMargin = targetSpacing
                }
            }
        }
    }
}
