/*
 * Turns a LinearLayout into a surface with a ripple background. The background is a tinted
 * MaterialShapeDrawable with elevation overlay, and its colours and elevation come from the view's
 * XML attributes, with theme and resource defaults when an attribute is absent.
 */
package cz.lorrolin.kotlin.presentation.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import com.google.android.material.shape.MaterialShapeDrawable
import cz.lorrolin.netmonster.R
import kotlin.jvm.JvmOverloads

/**
 * Linear layout with ability to be material background (with ripple)
 */
class MaterialLinearLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Without XML attributes, as when the layout is built in code, it keeps its default
        // background and elevation.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.MaterialLinearLayout)
            // Styleable indices: 0 background color, 1 elevation, 2 ripple color
            val backgroundColor = array.getColor(
                    0,
                    MaterialColors.getColor(context, 2130968867, 0))
            val rippleColor = array.getColor(
                    2,
                    ContextCompat.getColor(context, 2131100313))
            val elevationSize = array.getDimension(1, 0f)
            // The same dimension drives both the view's shadow and the drawable's elevation
            // overlay.
            this.elevation = elevationSize

            val materialDrawable = MaterialShapeDrawable.createWithElevationOverlay(context, elevationSize)
            // The tint replaces the drawable's fill colour with the attribute colour.
            materialDrawable.setTint(backgroundColor)

            background = RippleDrawable(ColorStateList.valueOf(rippleColor), materialDrawable, null)

            // Recycling releases the typed array, so it must come after every read above.
            array.recycle()
        }
    }

}
