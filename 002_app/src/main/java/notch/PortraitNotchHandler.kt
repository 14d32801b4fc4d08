/*
 * Sets the top bar's padding in portrait according to where the notch sits across the width. The
 * notch center is divided by the display metrics width, then matched against ranges in order. A
 * notch at a side pads that side, and a centered notch gets a small top padding. Any other
 * position uses the notch's bottom edge as the top padding.
 */
package notch

import android.content.Context
import android.graphics.Rect
import cz.lorrolin.netmonster.R
import ui.binding.ActivityDriveBinding

/**
 * Tries to adjust Paddings / Margins so there is no part of a view in notch area
 */
internal class PortraitNotchHandler : NotchHandler() {

    override fun applyToViews(binding: ActivityDriveBinding, notch: Rect, context: Context) {
        val viewPortWidth = context.resources.displayMetrics.widthPixels

        // Calculate position of a notch based on it's center's X coordinate
        val notchCenterX = (notch.left + notch.right) / 2.0
        // Example: width 1080 with a notch from 490 to 590 gives a center of 540 and a position of
        // 0.5, so the centered branch sets the top padding to space_4.
        val notchPosition = notchCenterX / viewPortWidth

        when {
            notchPosition in 0.0 .. 0.25 -> {
                binding.topBar.setPadding(
                    context.resources.getDimensionPixelSize(R.dimen.space_16) + notch.right,
                    binding.topBar.paddingTop, binding.topBar.paddingRight,
                    binding.topBar.paddingBottom
                )
            }

            // Right padding becomes the notch's distance from the right edge plus space_16,
            // replacing the previous right padding.
            notchPosition in 0.75 .. 1.0 -> {
                binding.topBar.setPadding(
                    binding.topBar.paddingLeft, binding.topBar.paddingTop,
                    (viewPortWidth - notch.left) + context.resources.getDimensionPixelSize(R.dimen.space_16),
                    binding.topBar.paddingBottom
                )
            }

            notchPosition in 0.4 .. 0.6 -> {
                context.resources.getDimensionPixelSize(R.dimen.space_4).let { pad ->
                    binding.topBar.setPadding(
                        binding.topBar.paddingLeft, pad,
                        binding.topBar.paddingRight, binding.topBar.paddingBottom
                    )
                }
            }

            else -> {
                // Also catches positions from 0.25 to 0.4 and from 0.6 to 0.75, plus any value
                // outside 0 to 1. The top padding then equals notch.bottom, which clears the notch
                // vertically.
                binding.topBar.setPadding(
                    binding.topBar.paddingLeft, notch.bottom,
                    binding.topBar.paddingRight, binding.topBar.paddingBottom
                )
            }
        }
    }
}
