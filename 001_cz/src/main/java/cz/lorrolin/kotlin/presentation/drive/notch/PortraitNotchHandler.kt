/*
 * Pads only the top bar in portrait. When the notch's centre lies in the outer quarter of the
 * screen width, the bar gets left or right padding equal to the notch's reach plus the portrait
 * padding. Otherwise it gets top padding equal to the notch's bottom edge.
 */
package cz.lorrolin.kotlin.presentation.drive.notch

import android.content.Context
import android.graphics.Rect
import androidx.core.view.updatePadding
import binding.DashboardBinding
import cz.lorrolin.netmonster.R

class PortraitNotchHandler : NotchHandler() {

    override fun DashboardBinding.applyNotch(notch: Rect, context: Context) {
        val width = context.resources.displayMetrics.widthPixels

        // For example, a notch from 490 to 590 on a 1080 px width gives 1080/2160 = 0.5, so the
        // center branch applies.
        val position = (notch.left + notch.right) / (2.0 * width)

        when {
            position in 0.0..0.25 -> { // Left side
                topBar.updatePadding( // Left position
                    left = context.resources.getDimensionPixelSize(R.dimen.padding_portrait) + notch.right
                )
            }
            position in 0.75..1.00 -> { // Right side
                topBar.updatePadding( // Right position
                    right = width - notch.left + context.resources.getDimensionPixelSize(R.dimen.padding_portrait)
                )
            }
            else -> { // Center
                topBar.updatePadding( // Top position
                    top = notch.bottom
                )
            }
        }
    }

}
