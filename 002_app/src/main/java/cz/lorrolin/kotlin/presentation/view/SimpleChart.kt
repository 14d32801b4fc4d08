/*
 * Draws a signal history as a line chart with a gradient-filled area under it, dashed guide lines
 * and optional value labels on the left. setData keeps the first size + 1 values and splits their
 * ratios into runs of consecutive non-null values (chunks). It also records flagged values
 * (events), builds three labels and picks an accent color from the first value, which is treated
 * as the current one. onDraw maps each slot index to an x position and each ratio in 0..1 to a y
 * position from bottom to top. The fill shader depends on the view height, so onSizeChanged
 * rebuilds the accent color from the stored chunks.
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

import androidx.core.graphics.ColorUtils

import cz.lorrolin.netmonster.R

import app.model.Gradient

import app.ui.settings.isNotNightMode

import app.signal.SignalValue

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class SimpleChart @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    /**
     * Linear chunk of chart (series of non-null values)
     */
    private var chunks: List<Array<Chunk>> = emptyList()

    /**
     * Significant events in data
     */
    private var events: Map<Int, Event> = emptyMap()

    /**
     * Number of values we can show (limits how many values we show from data)
     */
    var size: Int = 20

    /**
     * The color is replaced whenever accentColor is set. Half of the 3dp stroke width becomes
     * lineMargin in onDraw, so the line's round caps are not cut off at the top and bottom edges.
     */
    private val linePaint = Paint().apply {
        isAntiAlias = true
        color = context.getColor(R.color.ntm_green)
        strokeWidth = 3.dpToPx().toFloat()
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    /**
     * Secondary text color blended with the window background
     */
    private val contentColor by lazy {
        // In day mode the text color is moved 20% toward the window background; in night mode the
        // factor 0 leaves it unchanged.
        val textColor = this.context.getColor(R.color.secondary_text)
        val windowColor = this.context.getColor(R.color.window_background)
        ColorUtils.blendARGB(textColor, windowColor, if (this.context.isNotNightMode()) 0.2f else 0f)
    }

    private val gridPaint = Paint().apply {
        val density = context.resources.displayMetrics.density
        color = contentColor
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = 2f * density
        // Dashes are 2dp long with 4dp gaps, e.g. 6px and 12px at density 3.
        pathEffect = DashPathEffect(floatArrayOf(2f * density, 4f * density), 0f)
    }

    private val legendPaint = TextPaint().apply {
        color = contentColor
        textSize = resources.getDimensionPixelSize(R.dimen.chart_legend_text_size).toFloat()
    }

    /**
     * Gets its vertical gradient shader only in the accentColor setter.
     */
    private val fillPaint = Paint()
    private val linePath = Path()
    private val fillPath = Path()
    /**
     * Refilled with the canvas clip bounds on each draw; each chunk's fill paints this whole
     * rectangle through a clip.
     */
    private val clipRect = Rect()

    private val colorScale: Gradient

    private var startLegend: Legend? = null
    private var currentLegend: Legend? = null
    private var endLegend: Legend? = null

    var showLegend = false

    init {
        val colorHigh = context.getColor(R.color.chart_signal_ok)
        val colorNorm = context.getColor(R.color.chart_signal_warn)
        val colorLow = context.getColor(R.color.chart_signal_bad)

        // Each range covers part of 0..1 and is paired with two colors, running from the bad color
        // at the low end through warn to ok at the top; colorHigh is passed as an extra argument.
        colorScale = Gradient(
            listOf(
                Gradient.Range(0.0..0.05, colorLow, colorLow),
                Gradient.Range(0.05..0.2, colorLow, colorNorm),
                Gradient.Range(0.2..0.8, colorNorm, colorHigh),
                Gradient.Range(0.8..1.0, colorHigh, colorHigh)
            ),
            colorHigh
        )
    }

    fun setData(
        data: Collection<SignalValue>,
        max: Int,
        min: Int,
        stops: List<Double>?
    ) {
        // Taking size + 1 values gives slots 0..size. Because onDraw spreads only size - 1 steps
        // across the width, slot size - 1 sits on the right edge and slot size one step beyond it.
        val w = data.take(size + 1)

        colorScale.setStops(stops)

        this.events = w.toEvents()
        this.chunks = w.toChunks()

        // Ratio 0 puts the max label at the top; ratio 1 puts the min label at the bottom.
        startLegend = Legend("$max", 0.0, legendPaint)
        currentLegend = data.firstOrNull()?.let {
            val raw = it.raw
            if (raw != null) {
                // Converts the ratio back to a value, e.g. max -50, min -120, raw 0.5 gives 70 *
                // 0.5 - 120 = -85, placed at ratio 0.5.
                Legend(((max - min) * raw + min).toInt().toString(), 1.0 - raw, legendPaint)
            } else {
                null
            }
        }
        endLegend = Legend("$min", 1.0, legendPaint)

        data.firstOrNull()?.raw?.let {
            // When the first value has no raw ratio, the previous accent color stays.
            accentColor = colorScale.colorFor(it)
        }

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.getClipBounds(clipRect)

        // The legend's width pushes every x position to the right by the same offset.
        val graphOffset = if (showLegend) {
            drawLegends(canvas)
        } else {
            0f
        }

        val lineMargin = linePaint.strokeWidth / 2f
        // E.g. width 900, no legend, size 20 gives 900 / 19 ≈ 47.4px per slot.
        val step = (width - graphOffset) / (size - 1)
        val graphHeight = height - (2 * lineMargin)

        // Draw background
        for (chunk in chunks) {
            fillPath.rewind()
            var isMove = true
            for (it in chunk) {
                val x = it.index
                // Ratio 1 maps to the top and 0 to the bottom. E.g. height 600 and a 9px stroke
                // give margin 4.5 and graphHeight 591, so ratio 0.5 lands at 295.5 + 4.5 = 300.
                val y = (1.0 - it.ratio) * graphHeight
                if (isMove) {
                    fillPath.moveTo(x * step + graphOffset, y.toFloat() + lineMargin)
                    isMove = false
                } else {
                    fillPath.lineTo(x * step + graphOffset, y.toFloat() + lineMargin)
                }
            }

            // Close line
            fillPath.lineTo(chunk.last().index * step + graphOffset, height.toFloat())
            // Drops from the last and first points to the bottom edge so the area under the run is
            // enclosed.
            fillPath.lineTo(chunk.first().index * step + graphOffset, height.toFloat())
            fillPath.close()

            canvas.save()
            // The clip limits the gradient rectangle to the area under this chunk; save and
            // restore keep the clip from affecting later drawing.
            canvas.clipPath(fillPath)
            canvas.drawRect(clipRect, fillPaint)
            canvas.restore()
        }

        // Current value grid line
        if (chunks.isNotEmpty()) {
            // Uses the earliest present value, which is slot 0 only when the first value had a
            // ratio.
            val y = (1.0 - chunks.first().first().ratio) * graphHeight
            canvas.drawLine(
                graphOffset,
                y.toFloat() + lineMargin,
                width.toFloat(),
                y.toFloat() + lineMargin,
                gridPaint
            )
        }

        // Draw lines
        for (chunk in chunks) {
            linePath.rewind()
            var isMove = true
            for (it in chunk) {
                val x = it.index
                val y = (1.0 - it.ratio) * graphHeight
                if (isMove) {
                    linePath.moveTo(x * step + graphOffset, y.toFloat() + lineMargin)
                    isMove = false
                } else {
                    linePath.lineTo(x * step + graphOffset, y.toFloat() + lineMargin)
                }
            }

            // Each chunk is stroked as its own path so gaps between runs stay empty.
            canvas.drawPath(linePath, linePaint)
        }

        // Draw event flags
        for ((index, _) in events) {
            // Each event gets a full-height dashed vertical line at its slot.
            val x = step * index + graphOffset
            canvas.drawLine(x, lineMargin, x, graphHeight + lineMargin, gridPaint)
        }
    }

    /**
     * Draws legend and returns its space in pixels
     */
    fun drawLegends(canvas: Canvas): Float {
        val legends = listOfNotNull(currentLegend, startLegend, endLegend)
        // All labels are right-aligned to the widest one.
        val legendWidth = legends.map { it.width }.maxOrNull() ?: 0f
        currentLegend?.let { drawLegend(canvas, canvas.height, legendWidth, it) }
        if (startLegend != null) {
            val current = currentLegend
            val start = startLegend!!
            // The current-value label always wins; the max and min labels are skipped when they
            // would collide with it.
            if (current == null || !legendsOverlap(current, start)) {
                drawLegend(canvas, canvas.height, legendWidth, start)
            }
        }
        if (endLegend != null) {
            val current = currentLegend
            val end = endLegend!!
            if (current == null || !legendsOverlap(current, end)) {
                drawLegend(canvas, canvas.height, legendWidth, end)
            }
        }

        val legendMargin = resources.displayMetrics.density * 4
        // Adds a 4dp gap between the labels and the graph.
        return legendWidth + legendMargin
    }

    /**
     * The baseline is height * ratio plus half the text height, clamped between the text height
     * and the canvas height. E.g. ratio 0 with 30px text gives 15, which is raised to 30 so the
     * label stays fully visible.
     */
    fun drawLegend(canvas: Canvas, height: Int, graphWidth: Float, legend: Legend) {
        canvas.drawText(
            legend.text,
            graphWidth - legend.width,
            max(
                min(canvas.height.toFloat(), height * legend.ratio.toFloat() + legend.height / 2),
                legend.height.toFloat()
            ),
            legendPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is always two thirds of the width, e.g. 900 wide gives 600 tall.
        setMeasuredDimension(measuredWidth, measuredWidth * 2 / 3)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Slot 0 being empty falls back to the default green.
        accentColor = getData().firstOrNull()?.let { colorScale.colorFor(it) }
            ?: context.getColor(R.color.ntm_green)
    }

    /**
     * Value number to its pixel representation
     */
    fun Number.dpToPx(): Double = this.toDouble() * context.resources.displayMetrics.density

    fun List<SignalValue>.toChunks(): List<Array<Chunk>> {
        // Maps each slot index to its ratio, skipping values without one.
        val map = mapIndexedNotNull { index, item ->
            val value = item.raw
            if (value != null) {
                index to value
            } else {
                null
            }
        }.toMap()

        val chunks = mutableListOf<Array<Chunk>>()
        var current = mutableListOf<Chunk>()
        // Walks every slot 0..size. A missing slot closes the current run, e.g. ratios [0.5, null,
        // 0.7, 0.8] give runs [(0, 0.5)] and [(2, 0.7), (3, 0.8)].
        for (index in 0..size) {
            val value = map[index]
            if (value != null) {
                current += Chunk(index, value)
            } else if (current.isNotEmpty()) { // Non sequential
                chunks += current.toTypedArray()
                current = mutableListOf()
            }
        }
        if (current.isNotEmpty()) {
            chunks += current.toTypedArray()
        }
        return chunks
    }

    fun List<SignalValue>.toEvents(): Map<Int, Event> {
        // Keeps the slot index of each value that carries an event, together with its raw ratio.
        val items = mapIndexed { index, value -> index to value }

        return items
            .filter { (_, value) -> value.event != null }
            .map { (index, value) ->
                val raw = value.raw
                val event = value.event
                index to Event(event!!, raw)
            }
            .toMap()
    }

    /**
     * Rebuilds size + 1 slots from the chunks, with null where no ratio was stored.
     */
    fun getData(): List<Double?> {
        val map = chunks.flatMap { chunk ->
            chunk.map { it.index to it.ratio }
        }.toMap()

        val newReceived = mutableListOf<Double?>()
        for (i in 0..size) {
            newReceived += map[i]
        }

        return newReceived
    }

    /**
     * One plotted point: slot index and ratio in 0..1.
     */
    data class Chunk(
        val index: Int,
        val ratio: Double
    )

    /**
     * A flagged value: the event and the ratio at that slot, if any.
     */
    data class Event(
        val event: SignalValue.SignalEvent,
        val raw: Double?
    )

    fun legendsOverlap(legend: Legend, other: Legend): Boolean {
        /**
         * Compares pixel distance with twice the taller text height. E.g. height 600, ratios 0 and
         * 0.05 are 30px apart; with 30px text that is under 60, so they overlap.
         */
        return abs(legend.ratio * height - other.ratio * height) < 2 * max(legend.height, other.height)
    }

    /**
     * The initial 0 is stored directly without running the setter.
     */
    private var accentColor = 0
        set(value) {
            field = value

            linePaint.color = value

            // Alpha runs from 160 at the top through 100 to fully transparent at the bottom.
            val top = Color.argb(160, Color.red(value), Color.green(value), Color.blue(value))
            val middle = Color.argb(100, Color.red(value), Color.green(value), Color.blue(value))
            val bottom = Color.argb(0, Color.red(value), Color.green(value), Color.blue(value))

            // The gradient spans 0 to the current height, so a value set before layout gives a
            // zero-height gradient until onSizeChanged sets it again.
            fillPaint.shader = LinearGradient(
                0f,
                0f,
                0f,
                height.toFloat(),
                intArrayOf(top, top, middle, bottom),
                floatArrayOf(0f, 0.2f, 0.5f, 1f),
                Shader.TileMode.MIRROR
            )
        }

    /**
     * Ratio 0 is the top and 1 the bottom; height is the text's bounding-box height in whole
     * pixels.
     */
    data class Legend(
        val text: String,
        val ratio: Double,
        val width: Float,
        val height: Int
    ) {

        /**
         * Measures width and height of the text with the given paint.
         */
        constructor(text: String, ratio: Double, paint: TextPaint) : this(
            text,
            ratio,
            paint.measureText(text),
            Rect().also { paint.getTextBounds(text, 0, text.length, it) }.height()
        )

    }

}
