package statistics

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import app.signal.SignalValue
import com.google.android.material.color.MaterialColors

/**
 * Line chart of signal values: oldest on the left, newest on the right, [min] at the bottom and
 * [max] at the top. Missing values break the line; cell changes are marked by a vertical line.
 */
class SignalChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var min = 0.0
    private var max = 1.0
    private var keypoints: List<Double> = emptyList()
    private var values: List<SignalValue> = emptyList()

    private val density = resources.displayMetrics.density

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = MaterialColors.getColor(this@SignalChartView, com.google.android.material.R.attr.colorPrimary)
    }

    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
        color = MaterialColors.getColor(this@SignalChartView, com.google.android.material.R.attr.colorOnSurface)
        alpha = 40
    }

    private val path = Path()

    /**
     * @param values newest first
     */
    fun setData(min: Double, max: Double, keypoints: List<Double>?, values: Collection<SignalValue>) {
        this.min = min
        this.max = max
        this.keypoints = keypoints.orEmpty()
        this.values = values.reversed()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width.toFloat()
        val h = height.toFloat()

        keypoints.forEach { relative ->
            val y = h * (1 - relative.toFloat())
            canvas.drawLine(0f, y, w, y, gridPaint)
        }

        val step = w / (MAX_VALUES - 1)
        // Newest value at the right edge
        val start = w - step * (values.size - 1)
        path.reset()
        var drawing = false
        values.forEachIndexed { index, value ->
            val x = start + index * step
            if (value.event != null && value.event != SignalValue.SignalEvent.NoChange) {
                canvas.drawLine(x, 0f, x, h, gridPaint)
            }
            val raw = value.raw
            if (raw == null) {
                drawing = false
                return@forEachIndexed
            }
            val relative = ((raw - min) / (max - min)).coerceIn(0.0, 1.0).toFloat()
            val y = h * (1 - relative)
            if (drawing) path.lineTo(x, y) else path.moveTo(x, y)
            drawing = true
        }
        canvas.drawPath(path, linePaint)
    }

    companion object {
        /**
         * Indicators keep at most this many values.
         */
        private const val MAX_VALUES = 20
    }
}
