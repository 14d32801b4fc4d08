/*
 * Gives the image view an oval background whose fill and outline colours come from two theme
 * attributes. Each colour is passed with the view's elevation through elOverlay.e, and the oval is
 * wrapped in a ripple tinted by an accent colour list.
 */
package cz.lorrolin.kotlin.presentation.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import kotlin.jvm.JvmOverloads

/**
 * Round button with an elevation-aware background, outline and ripple
 */
class FilterCloseButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        val elOverlay = a1.a(context)

        val backgroundDrawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL

            // Colours are computed once, from the elevation the view has when this block runs, so
            // later elevation changes do not update them.
            val color = elOverlay.e(MaterialColors.getColor(context, 2130969452, 0), elevation)
            val strokeColor = elOverlay.e(MaterialColors.getColor(context, 2130969450, 0), elevation)

            setColor(ColorStateList.valueOf(color))
            setStroke(
                context.resources.getDimensionPixelSize(2131165280),
                ColorStateList.valueOf(strokeColor)
            )
        }

        // The !! throws NullPointerException if the colour list resolves to null.
        val accent = ContextCompat.getColorStateList(context, 2131100313)!!
        // Using the oval as the mask keeps the ripple inside the circle.
        background = RippleDrawable(accent, backgroundDrawable, backgroundDrawable)
    }

}
