/*
 * Gives an image view a round, outlined background with a tap ripple. The init block builds an
 * oval GradientDrawable whose fill and stroke colors come from theme attributes blended with the
 * elevation overlay. It then wraps the oval in a RippleDrawable. The background is computed only
 * once, so later changes to elevation or theme do not recolor it.
 */
package cz.lorrolin.kotlin.presentation.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.color.MaterialColors as ThemeColors
import cz.lorrolin.netmonster.R
import com.google.android.material.elevation.ElevationOverlayProvider as ElevationOverlay
import androidx.core.content.res.ResourcesCompat as ResourceColors

class FilterCloseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // Falls back to color 0 when the theme lacks the attribute.
        val defaultBackgroundColor = ThemeColors.getColor(context, R.attr.ntm_card_background, 0)

        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // `elevation` is whatever value the view has when init runs, for example one set from
            // layout attributes. compositeOverlay tints the color for that elevation when the
            // theme enables elevation overlays.
            color = ColorStateList.valueOf(
                ElevationOverlay(context).compositeOverlay(
                    defaultBackgroundColor,
                    elevation
                )
            )
            // The stroke uses the divider color, blended for the same elevation as the fill so
            // both match.
            setStroke(
                context.resources.getDimensionPixelSize(R.dimen.chip_stroke),
                ColorStateList.valueOf(
                    ElevationOverlay(context).compositeOverlay(
                        ThemeColors.getColor(context, R.attr.ntm_black_divider, 0),
                        elevation
                    )
                )
            )
        }.also {
            // The same oval is both the content and the mask, which keeps the ripple inside the
            // circle. `!!` throws if the ripple color list cannot be loaded.
            background = RippleDrawable(
                ResourceColors.getColorStateList(
                    context.resources,
                    R.color.ripple_17,
                    context.theme
                )!!,
                it,
                it
            )
        }
    }
}
