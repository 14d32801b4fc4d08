/*
 * A Material AppBarLayout whose measured height is a fraction of the display height, not of what
 * the parent offers. `onMeasure` rebuilds the height spec from that fraction and keeps the
 * parent's mode and width spec. The fraction depends on orientation. `statusBarHeight` reads the
 * platform's status bar dimension separately.
 */
package cz.lorrolin.kotlin.presentation.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout
import cz.lorrolin.netmonster.R

/**
 * Sets its height to a fraction of the display height, see [multiplicationRation].
 */
class StatusBarAppBarLayout @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    i: Int = R.attr.appBarLayoutStyle
) : AppBarLayout(context, set, i) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Despite its name, this holds the display height in pixels, which is the base for the
        // bar's height.
        val width = resources.displayMetrics.heightPixels

        // Example: a 2000 px tall portrait display gives 2000 × 0.23 = 460 px, truncated by
        // `toInt()`, passed with the parent's height mode.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                (width * multiplicationRation).toInt(),
                MeasureSpec.getMode(heightMeasureSpec)
            )
        )
    }

    /**
     * < 0 .. 1.0 >
     */
    val multiplicationRation: Double
        get() {
            // Only landscape gets 0.35. Portrait and any other orientation value fall through to
            // 0.23.
            return if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                0.35
            } else {
                0.23
            }
        }

    @Suppress("DiscouragedApi")
    val statusBarHeight: Int
        get() {
            val resourceId =
                resources.getIdentifier("status_bar_height", "dimen", "android")
            // `getIdentifier` returns 0 when no such resource exists, so the property then yields
            // 0 instead of throwing.
            return if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        }

}
