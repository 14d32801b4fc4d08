/*
 * Replaces a run of text with a bitmap rendered once from a vector drawable at construction. The
 * layout asks getSize for the horizontal advance, then calls draw at the run's x and the line top.
 * The bitmap is drawn at its intrinsic size, and iconSize only sets the reserved width and the
 * vertical offset.
 */
package app.cursor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.VectorDrawable
import android.text.style.ReplacementSpan
import cz.lorrolin.netmonster.R

/**
 * Displays manta icon among characters of text view.
 */
class MantaSpan(context: Context) : ReplacementSpan() {

    private val iconSize = 20 * context.resources.displayMetrics.density // 20dp in pixels
    private val icon =
        (context.getDrawable(R.drawable.ic_manta) as VectorDrawable).toBitmap()

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Horizontal position of the icon
        val offset = x
        // Vertical position of the icon
        val textOffset = top + (iconSize - icon.height) / 3

        canvas.drawBitmap(
            icon,
            offset,
            textOffset,
            null
        )
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Reports a fixed 20dp width whatever text is replaced, and leaves fm untouched, so the
        // line height comes from the surrounding font.
        return iconSize.toInt()
    }

    fun VectorDrawable.toBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(
            this.intrinsicWidth,
            this.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        this.setBounds(0, 0, canvas.width, canvas.height)
        this.draw(canvas)
        return bitmap
    }
}
