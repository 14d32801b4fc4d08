/*
 * SimpleChart is a custom Android view that draws a line chart of normalized signal values over a
 * fixed number of slots, with a gradient-filled area under the line, a dashed reference line,
 * dashed event markers and an optional Y-axis legend. setData keeps the first size + 1 values,
 * splits them into runs of consecutive non-null points, builds the legends and picks the line
 * color from the gradient. onDraw then paints, in order, the area fills, the dashed line, the
 * lines and the event markers. The fill shader depends on the view height, so onSizeChanged
 * rebuilds it from the stored data.
 */
package cz.lorrolin.kotlin.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import cz.lorrolin.kotlin.model.Gradient
import cz.lorrolin.kotlin.presentation.stats.model.SignalValue
import cz.lorrolin.kotlin.presentation.stats.model.SignalValue.SignalEvent
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.utils.isLightMode
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Simple chart view that fits into normalized bounds (0...1).
 */
class SimpleChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Color used for the dashed lines and the legend
     */
    private val contentColor by lazy {
        // Blends the base color 20% toward white in light mode and leaves it unchanged in dark
        // mode; it is lazy but is first read while dashedPaint is initialised.
        ColorUtils.blendARGB(
            ContextCompat.getColor(context, 2131100317),
            ContextCompat.getColor(context, R.color.white),
            if (context.isLightMode) 0.2f else 0f
        )
    }

    /**
     * Half of this 3dp stroke becomes the top and bottom padding in onDraw, so round caps at the
     * extremes are not clipped.
     */
    private val linePaint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.primary)
        strokeWidth = 3.dp.toFloat()
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val dashedPaint = Paint().apply {
        val density = context.resources.displayMetrics.density
        color = contentColor
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = 2f * density
        // Dashes are 2dp long with 4dp gaps, scaled by display density.
        pathEffect = DashPathEffect(floatArrayOf(2 * density, 4 * density), 0f)
    }

    /**
     * Used to draw legend on Y axis
     */
    private val legendPaint = TextPaint().apply {
        color = contentColor
        textSize = resources.getDimensionPixelSize(R.dimen.normal_text).toFloat()
    }

    /**
     * Holds gradient filter
     */
    private val gradientPaint = Paint()
    /**
     * linePath and shadowPath are rewound and reused for every chunk on each draw; rect receives
     * the canvas clip bounds and is filled through the shadow clip.
     */
    private val linePath = Path()
    private val shadowPath = Path()
    private val rect = Rect()

    /**
     * Array of points that the chart draws. [SignalValue.rawValue] are already normalized
     */
    private var items = listOf<Array<Chunk>>()

    /**
     * Holds mapping from data index to [SignalEvent]
     */
    private var events = mapOf<Int, Event>()

    /**
     * Determines how much data is visible in chart
     */
    var size = 20

    /**
     * Legends shown on chart
     */
    private var legendMin: Legend? = null
    private var legendMax: Legend? = null
    private var legendNow: Legend? = null

    /**
     * Should we draw values on Y axis?
     */
    var showLegend = false

    /**
     * The gradient maps a normalized value to a color: startColor up to 0.05, a blend to
     * middleColor by 0.2, a blend to endColor by 0.8, then endColor up to 1.0; setData may replace
     * its breakpoints.
     */
    private val gradient = run {
        val endColor = ContextCompat.getColor(context, 2131099707)
        val middleColor = ContextCompat.getColor(context, 2131099708)
        val startColor = ContextCompat.getColor(context, 2131099706)
        Gradient(
            listOf(
                Gradient.Segment(0.0..0.05, startColor, startColor),
                Gradient.Segment(0.05..0.2, startColor, middleColor),
                Gradient.Segment(0.2..0.8, middleColor, endColor),
                Gradient.Segment(0.8..1.0, endColor, endColor)
            ),
            endColor
        )
    }

    /**
     * Splits values into runs of consecutive slot indices that have a raw value; for example, raw
     * values at indices 0, 1 and 3 give the chunks [0,1] and [3]. Each slot uses a linear search,
     * so the cost is size times the number of values.
     */
    private fun buildChunks(list: List<SignalValue>): List<Array<Chunk>> {
        val values = list
            .mapIndexed { index, value -> if (value.rawValue != null) Pair(index, value.rawValue) else null }
            .filterNotNull()
            .toMap()
            .toList()

        // Breaks should be by x value, not by item inside map
        val breaks = hashMapOf<Int, List<Pair<Int, Double>>>()
        var current = mutableListOf<Pair<Int, Double>>()
        // Scanning up to size + 1 hits a slot that setData never fills, which ends and stores the
        // last run.
        for (x in (0..size + 1)) {
            val y = values.firstOrNull { it.first == x }?.second
            if (y != null) {
                current.add(Pair(x, y))
            } else if (current.isNotEmpty()) {
                breaks[breaks.size] = current
                current = mutableListOf()
            }
        }

        return breaks.values.map { chunk -> chunk.map { Chunk(it.first, it.second) }.toTypedArray() }.toList()
    }

    /**
     * Draws legends on Y axis
     *
     * @return safe area for lines
     */
    private fun drawLegends(canvas: Canvas): Float {
        // Find longest string to draw
        val longestWidth = listOfNotNull(legendMin, legendMax, legendNow).map { it.width }
            .maxOrNull()
            ?: 0f

        // Draw now
        legendNow?.let {
            // The baseline sits half the text height below the value's row, so the label is
            // centred on it, and is clamped to stay inside the canvas; with height 300, ratio 0
            // and text height 20 the baseline 10 is raised to 20.
            val y = max(
                min(
                    canvas.height.toFloat(),
                    canvas.height * it.ratio.toFloat() + it.height / 2
                ),
                it.height.toFloat()
            )
            // Labels are right-aligned against the widest label.
            canvas.drawText(it.text, longestWidth - it.width, y, legendPaint)
        }

        fun drawLine(legend: Legend) {
            val y = max(
                min(
                    canvas.height.toFloat(),
                    canvas.height * legend.ratio.toFloat() + legend.height / 2
                ),
                legend.height.toFloat()
            )
            canvas.drawText(legend.text, longestWidth - legend.width, y, legendPaint)
        }

        // Draw max and min, but not when they overlap with "current"
        legendMax?.let {
            // Max and min are skipped when they lie within two text heights of the current-value
            // label.
            if (legendNow == null || !legendNow!!.overlaps(it)) {
                drawLine(it)
            }
        }
        legendMin?.let {
            if (legendNow == null || !legendNow!!.overlaps(it)) {
                drawLine(it)
            }
        }

        // The label column width plus a 4dp gap becomes the horizontal offset where the plot
        // starts.
        return longestWidth + resources.displayMetrics.density * 4
    }

    /**
     * Maps indices of [values] that carry an event to [Event]
     */
    private fun buildEvents(values: List<SignalValue>): Map<Int, Event> {
        // Indices refer to the truncated list from setData, so event x positions line up with
        // chunk indices.
        return values
            .mapIndexed { index, chunk -> Pair(index, chunk) }
            .filter { it.second.eventValue != null }
            .associate { Pair(it.first, Event(it.second.eventValue!!, it.second.rawValue)) }
    }

    /**
     * Compares the pixel positions of two labels: with a view height of 300, ratios 0 and 0.1 and
     * a text height of 20, the distance is 30, which is under 40, so they overlap.
     */
    private fun Legend.overlaps(other: Legend): Boolean {
        val maxHeight = max(height, other.height)
        val viewHeight = this@SimpleChart.height
        return abs(ratio * viewHeight - other.ratio * viewHeight) < maxHeight * 2f
    }

    /**
     * Converts [Number] to density points
     */
    private val Number.dp: Double
        get() = toDouble() * context.resources.displayMetrics.density

    /**
     * Uses the same RGB at alpha 160, 100 and 0, giving a vertical fade from solid at the top
     * (through 20% of the height) to transparent at the bottom; it reads the current height, so
     * the shader is rebuilt on size changes.
     */
    private fun setAccentColor(color: Int) {
        val accentPaint = Color.argb(160, Color.red(color), Color.green(color), Color.blue(color))
        val undefinedColor = Color.argb(100, Color.red(color), Color.green(color), Color.blue(color))
        val invisibleColor = Color.argb(0, Color.red(color), Color.green(color), Color.blue(color))
        linePaint.color = color
        gradientPaint.shader = LinearGradient(
            0f,
            0f,
            0f,
            height.toFloat(),
            intArrayOf(accentPaint, accentPaint, undefinedColor, invisibleColor),
            floatArrayOf(0f, 0.2f, 0.5f, 1f),
            Shader.TileMode.MIRROR,
        )
    }

    /**
     * Sets data for chart.
     *
     * @param data List of items to display. Should be 1 item more than [size].
     *
     * Items are `Y` axis values, `X` axis is already normalized
     */
    fun setData(
        data: Collection<SignalValue>,
        maxValue: Int,
        minValue: Int,
        breakpoints: List<Double>?
    ) {
        // Keeps indices 0 to size, one slot more than size.
        val values = data.take(size + 1)
        gradient.updateBreakpoints(breakpoints)
        events = buildEvents(values)
        items = buildChunks(values)

        // Build legend
        legendMax = Legend(
            value = maxValue.toString(),
            ratio = 0.0,
            paint = legendPaint
        )

        // Converts the first raw value back to the data scale, truncating toward zero; with min
        // -120, max -60 and raw 0.5 it gives -90. The ratio is 1 - raw because the Y axis grows
        // downward.
        legendNow = data.firstOrNull()?.rawValue?.let {
            Legend(
                value = (minValue + (maxValue - minValue) * it).toInt().toString(),
                ratio = 1 - it,
                paint = legendPaint
            )
        }

        legendMin = Legend(
            value = minValue.toString(),
            ratio = 1.0,
            paint = legendPaint
        )

        // Pick correct gradient color for line
        data.firstOrNull()?.rawValue?.let {
            // When the first value is null, the previous accent color stays.
            setAccentColor(gradient.colorAt(it))
        }

        invalidate()
    }

    /**
     * Flattens the chunks back into a list of size + 1 ratios, with null where a slot had no
     * value.
     */
    val data: List<Double?>
        get() = items.map {
            it.map { chunk -> Pair(chunk.index, chunk.ratio) }
        }.flatten().toMap().let { map ->
            (0..size).map { map[it] }
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The shadow is drawn by filling these clip bounds while clipped to shadowPath.
        canvas.getClipBounds(rect)

        val lineOffset = if (showLegend) drawLegends(canvas) else 0f
        val padding = linePaint.strokeWidth / 2f
        // This is a float division, so with width 400, no legend and size 20 the step is about
        // 21.05, and index size - 1 lands on the right edge.
        val step = (width - lineOffset) / (size - 1)
        val availableHeight = height - 2 * padding

        // Shadow below the main line
        for (points in items) {
            // Draw shadow first
            shadowPath.rewind()
            var first = true
            for (point in points) {
                val x = point.index
                // Ratio 1 maps to y = padding at the top, and ratio 0 maps to height - padding.
                val y = (1 - point.ratio).let { it * availableHeight }.toFloat() + padding
                when {
                    first -> {
                        shadowPath.moveTo(x * step + lineOffset, y)
                        first = false
                    }
                    !first -> shadowPath.lineTo(x * step + lineOffset, y)
                }
            }

            // Dropping to the bottom edge under the last and first points closes the area below
            // the line for the fill.
            shadowPath.lineTo(points.last().index * step + lineOffset, height.toFloat())
            shadowPath.lineTo(points.first().index * step + lineOffset, height.toFloat())
            shadowPath.close()

            // Saving and restoring the canvas keeps the clip from affecting the lines drawn
            // afterwards.
            canvas.save()
            canvas.clipPath(shadowPath)
            canvas.drawRect(
                rect,
                gradientPaint
            )
            canvas.restore()
        }

        // Draw dashed line
        if (items.isNotEmpty()) {
            // The horizontal reference line sits at the height of the first point of the first
            // chunk and spans from the plot start to the right edge.
            val lastAbsoluteValue = items.first().first().let { ((1 - it.ratio) * availableHeight).toFloat() + padding }
            canvas.drawLine(lineOffset, lastAbsoluteValue, width.toFloat(), lastAbsoluteValue, dashedPaint)
        }

        // Line on top
        for (points in items) {
            linePath.rewind()
            var first = true

            for (point in points) {
                val x = point.index
                val y = (1 - point.ratio).let { it * availableHeight }.toFloat() + padding

                when {
                    first -> {
                        linePath.moveTo(x * step + lineOffset, y)
                        first = false
                    }
                    !first -> linePath.lineTo(x * step + lineOffset, y)
                }

            }

            canvas.drawPath(linePath, linePaint)
        }

        // Event above it all
        for ((index, chunk) in events) {
            // Each event is marked only by a vertical dashed line across the plot height at its
            // slot.
            val x = index * step + lineOffset
            canvas.drawLine(x, padding, x, availableHeight + padding, dashedPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        // Forces a 3:2 aspect ratio from the measured width, for example 600 wide gives 400 high,
        // ignoring the height spec.
        val height = (width * 2.0 / 3.0).toInt()
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Falls back to the primary color when slot 0 has no value.
        setAccentColor(
            data.firstOrNull()?.let { gradient.colorAt(it) }
                ?: ContextCompat.getColor(context, R.color.primary)
        )
    }

    /**
     * index is the slot in the truncated data; ratio is the normalized value in 0..1.
     */
    private data class Chunk(
        val index: Int,
        val ratio: Double
    )

    /**
     * ratio is the vertical position as a fraction from the top; width and height are measured
     * with the legend paint.
     */
    private data class Legend(
        val text: String,
        val ratio: Double,
        val width: Float,
        val height: Int
    ) {
        /**
         * Measures the text width and the pixel height of its tight bounds when the legend is
         * built.
         */
        constructor(
            value: String,
            ratio: Double,
            paint: TextPaint
        ) : this(
            value,
            ratio,
            paint.measureText(value),
            Rect().also { paint.getTextBounds(value, 0, value.length, it) }.height()
        )
    }

    private data class Event(
        val event: SignalEvent,
        val raw: Double?
    )
}
