/*
 * Gives a ConstraintLayout a Material shape background with an elevation overlay, corner radius,
 * optional stroke and ripple. The init block reads styled attributes into a MaterialShapeDrawable
 * and a ripple color but does not install them. onAttachedToWindow installs them once a parent
 * exists, wrapping the shape in a RippleDrawable. Without attrs, neither field is set and the view
 * keeps whatever background it already has.
 */
package cz.lorrolin.kotlin.presentation.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View
import com.google.android.material.shape.MaterialShapeDrawable as ShapeBackground
import com.google.android.material.shape.MaterialShapeUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.color.MaterialColors as ThemeColors
import cz.lorrolin.netmonster.R

open class MaterialConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Material-like background
     */
    private var materialBackground: ShapeBackground? = null

    /**
     * Color of ripple when view is tapped
     */
    private var rippleColor: Int? = null

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(
                attrs,
                R.styleable.MaterialConstraintLayout
            ).apply {
                // The defaults are no elevation, the theme's colorSurface fill, the ripple_17
                // color and square corners.
                val elevation = getDimension(1, 0f)
                val background = getColor(0, ThemeColors.getColor(context, R.attr.colorSurface, 0))
                val ripple = getColor(3, context.getColor(R.color.ripple_17))

                val cornerRadius = getDimension(2, 0f)
                // Int.MAX_VALUE marks a missing stroke color, and a fully transparent color is
                // skipped by the alpha check below.
                val strokeColor = getColor(4, Int.MAX_VALUE).takeIf { it != Int.MAX_VALUE }
                // The default stroke width is the display density, which is one dp expressed in
                // pixels.
                val strokeWidth = getDimension(5, context.resources.displayMetrics.density)

                // The view's elevation and the drawable's overlay use the same value, so the
                // shadow and the tint agree.
                this@MaterialConstraintLayout.elevation = elevation
                this@MaterialConstraintLayout.rippleColor = ripple

                val bgDrawable = ShapeBackground.createWithElevationOverlay(context, elevation)
                bgDrawable.setTint(background)
                bgDrawable.setCornerSize(cornerRadius)

                if (strokeColor != null && Color.alpha(strokeColor) > 0) {
                    bgDrawable.setStroke(strokeWidth, strokeColor)
                }

                materialBackground = bgDrawable
            }.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        materialBackground?.also {
            // This needs the parent, so it runs on attach rather than in init; it lets the overlay
            // take the parent's elevation into account.
            MaterialShapeUtils.setParentAbsoluteElevation(parent as View, it)

            // Both fields are set together in init, so this runs whenever a shape exists. With a
            // null mask, the ripple is bounded by the shape, and the background is rebuilt on
            // every attach.
            rippleColor?.also { ripple ->
                background = RippleDrawable(
                    ColorStateList.valueOf(ripple),
                    materialBackground,
                    null
                )
            }
        }
    }

}
