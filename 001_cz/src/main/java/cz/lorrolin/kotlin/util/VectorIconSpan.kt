/*
 * Replaces spanned text with the ic_arrow_forward icon. The vector is drawn once into a bitmap at
 * construction. getSize reserves a 20 dp wide slot, and draw paints the bitmap at the span's x,
 * offset from the line top.
 */
package cz.lorrolin.kotlin.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.VectorDrawable
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat

/**
 * Icon that is vertically centered with text so it's as item inside of line.
 */
class VectorIconSpan(context: Context) : ReplacementSpan() {

    /**
     * 20 dp in pixels, for example 40f at density 2.0. It is used both as the reserved width and
     * in the vertical offset.
     */
    private val sizePx = 20 * context.resources.displayMetrics.density

    /**
     * Throws ClassCastException if the resource is not a VectorDrawable.
     */
    private val icon: Bitmap = toBitmap(
        ContextCompat.getDrawable(context, R.drawable.ic_arrow_forward) as VectorDrawable
    )

    /**
     * This method converts drawable into bitmap
     */
    private fun toBitmap(drawable: VectorDrawable): Bitmap {
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        // A drawable's default bounds are empty, so bounds must be set before draw to fill the
        // bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        canvas.drawBitmap(
            icon,
            x,
            top + ((sizePx - icon.height) / 3),
            null
        )
    }

    /**
     * Truncates to Int and leaves fm untouched, so the line's font metrics are not changed.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?) = sizePx.toInt()
}
