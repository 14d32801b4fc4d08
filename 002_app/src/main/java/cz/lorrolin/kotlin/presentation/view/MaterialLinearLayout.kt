/*
 * Gives a LinearLayout a Material surface background with a touch ripple, built from XML
 * attributes only when the view is inflated with an attribute set; otherwise the plain
 * LinearLayout background stays.
 */
package cz.lorrolin.kotlin.presentation.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.color.MaterialColors
import com.google.android.material.shape.MaterialShapeDrawable
import cz.lorrolin.netmonster.R

class MaterialLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        if (attrs != null) {
            // Styleable indices 0, 1 and 2 are read as background color, elevation and ripple
            // color, with fallbacks of the theme's colorSurface, zero and ripple_17.
            context.obtainStyledAttributes(attrs, R.styleable.MaterialLinearLayout).apply {
                val elevation = getDimension(1, 0f)
                val backgroundColor = getColor(0, MaterialColors.getColor(context, R.attr.colorSurface, 0))
                val rippleColor = getColor(2, context.getColor(R.color.ripple_17))

                this@MaterialLinearLayout.elevation = elevation
                // The shape drawable gets the elevation overlay for the same elevation set on the
                // view, then the tint sets its base color.
                val b =
                    MaterialShapeDrawable.createWithElevationOverlay(
                        context,
                        elevation,
                    ).apply {
                        this.setTint(backgroundColor)
                    }

                background =
                    RippleDrawable(
                        ColorStateList.valueOf(rippleColor),
                        b,
                        null,
                    )

                // Returns the TypedArray; no attribute can be read after this.
                recycle()
            }
        }
    }
}
