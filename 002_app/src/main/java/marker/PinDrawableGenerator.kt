/*
 * Draws marker bitmaps with IconGenerator. A tinted base drawable is wrapped in a crown or text
 * marker drawable, which carries a label placed by fractional offsets. Technology pins pick the
 * active or sample base together with a matching offset, group pins show a capped count, and text
 * pins show any string. A null color always falls back to the ntm_green accent.
 */
package marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.application.App
import cz.lorrolin.netmonster.model.Technology
import com.google.maps.android.ui.IconGenerator
import markers.CrownMarkerDrawable
import markers.TextMarkerDrawable

/**
 * Creates bitmaps for pins placed on the map
 */
class PinDrawableGenerator(private val context: Context) {

    /**
     * The accent color is resolved once, at construction.
     */
    private val accentColor = context.getColor(R.color.ntm_green)

    fun createTechnologyPin(active: Boolean, color: Int? = null, rat: Technology): Bitmap {
        val drawable = selectDrawable(active, color)
        // Active pins get a crown marker and inactive pins a plain text marker, both labelled with
        // the technology name.
        val markerDrawable = if (active)
            CrownMarkerDrawable(drawable, rat.getName())
        else
            TextMarkerDrawable(drawable, rat.getName())
        applyOffset(
            active,
            markerDrawable
        )
        val bitmap = IconGenerator(context)
        bitmap.setBackground(
            markerDrawable
        )
        return bitmap.makeIcon()
    }

    private fun selectDrawable(
        active: Boolean,
        color: Int?
    ) = if (active)
        createActiveDrawable(color)
    else
        createSampleDrawable(color)

    fun createGroupPin(size: Int): Bitmap {
        val drawable = getDrawable(R.drawable.marker_group)
        val bitmap = IconGenerator(context)

        bitmap.setBackground(
            TextMarkerDrawable(
                drawable,
                if (size > 99) "99+" else size.toString(),
                Color.WHITE
            ).also {
                // Group pins use their own label offsets and the smaller marker_text_size_small
                // text size.
                it.mOffsetX = 0.715f
                it.mOffsetY = 0.800f
                it.setTextSize(App.get().resources.getDimensionPixelSize(R.dimen.marker_text_size_small))
            }
        )
        return bitmap.makeIcon()
    }

    fun createTextPin(color: Int? = null, text: String = "", textColor: Int = Color.WHITE): Bitmap {
        val drawable = createSampleDrawable(color)
        val bitmap = IconGenerator(context)

        bitmap.setBackground(TextMarkerDrawable(drawable, text, textColor).also {
            it.mOffsetX = 0.500f
            it.mOffsetY = 0.520f
        })
        return bitmap.makeIcon()
    }

    /**
     * The !! throws if the resource cannot be loaded.
     */
    private fun getDrawable(@DrawableRes drawableRes: Int) = context.getDrawable(drawableRes)!!

    private fun applyOffset(active: Boolean, markerDrawable: TextMarkerDrawable) {
        if (active) {
            markerDrawable.setOffset(0.470f, 0.650f)
        } else {
            markerDrawable.setOffset(0.500f, 0.540f)
        }
    }

    private fun createSampleDrawable(color: Int?): Drawable {
        // mutate() gives this drawable its own state, so the color filter does not spread to other
        // drawables loaded from the same resource.
        val drawable = getDrawable(R.drawable.marker_sample).mutate()
        // LightingColorFilter multiplies each channel by the tint and adds black (zero), so white
        // areas take on the tint exactly.
        drawable.colorFilter = LightingColorFilter(color ?: accentColor, Color.BLACK)
        return drawable
    }

    private fun createActiveDrawable(color: Int?): Drawable {
        val drawable = getDrawable(R.drawable.marker_active).mutate()
        // Unlike sample pins, active pins add the parsed color to each channel on top of the tint.
        drawable.colorFilter = LightingColorFilter(color ?: accentColor, Color.parseColor("#131313"))
        return drawable
    }

}
