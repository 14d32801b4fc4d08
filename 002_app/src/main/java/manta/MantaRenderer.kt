/*
 * Draws a grid result on a map: shaded squares, an origin marker, and a dot plus a numeric label
 * for each place. render first removes every map object kept from the previous call. It then adds
 * new ones and stores them in graphics, so the next call can clear them. Label bitmaps are cached
 * by their text and reused across calls.
 */
package manta

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import app.cursor.Grid
import app.cursor.toLatLng
import app.db.MantaBundle
import app.edit.MantaUiState
import app.maps.model.Circle
import app.maps.model.IconFactory
import app.maps.model.Marker
import app.maps.model.MarkerOptions
import app.maps.model.Polygon
import app.maps.model.PolygonOptions
import app.maps.model.WrappedIconDescriptor
import app.streetview.MapCallbacks
import com.google.android.gms.maps.model.LatLng
import cz.lorrolin.netmonster.R

class MantaRenderer(private val map: MapCallbacks) {
    /**
     * Keyed by label text, so each distinct number is drawn into a bitmap once per renderer.
     */
    private val bitmapCache: MutableMap<String, WrappedIconDescriptor> = mutableMapOf()
    /**
     * Objects added by the last render, kept so the next render can remove them from the map.
     */
    private var graphics: MantaGraphics? = null

    data class MantaGraphics(
        val squares: List<Polygon> = emptyList(),
        val radius: Circle? = null,
        val marker: Marker? = null,
        val places: Map<Marker?, MantaBundle> = emptyMap()
    )

    private fun labelIcon(context: Context, text: String): WrappedIconDescriptor {
        bitmapCache[text]?.let { return it }
        
        val paint = TextPaint().apply {
            color = Color.WHITE
            try {
                typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.space_grotesk_bold), Typeface.NORMAL)
            } catch (e: Exception) {
                // Keeps the default typeface when the font can't be loaded
            }
            // 13 scaled by screen density, so a density of 2 gives 26 px text.
            textSize = context.resources.displayMetrics.density * 13
        }

        val width = paint.measureText(text).toInt()
        /**
         * The bitmap is as wide as the measured text and as tall as the text size.
         */
        val height = paint.textSize.toInt()
        val image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(image)
        /**
         * Moves the origin to the bottom edge so drawText's baseline starts there. Ascent is
         * negative, so with ascent -24 and descent 6 the baseline sits 4.5 px above the bottom.
         */
        canvas.translate(0f, height.toFloat())
        canvas.drawText(text, 0f, (paint.descent() + paint.ascent()) / 4, paint)
        val descriptor = IconFactory.fromBitmap(image)
        bitmapCache[text] = descriptor
        return descriptor
    }

    fun render(state: MantaUiState, context: Context) {
        // Clear previous
        graphics?.let { gfx ->
            gfx.squares.forEach { it.remove() }
            gfx.radius?.remove()
            gfx.marker?.remove()
            gfx.places.keys.forEach { it?.remove() }
        }

        val mantaColor = context.getColor(R.color.ntm_manta)

        val response = state.response
        // With no response only the place markers below are drawn.
        val newGraphics = if (response != null) {
            val squares = mutableListOf<Polygon>()
            // Row index i is the latitude step and the column index is the longitude step. Cells
            // with zero weight give null and are dropped.
            response.values.forEachIndexed { i, row ->
                squares.addAll(row.asSequence().mapIndexedNotNull(PolygonMapper(response, i, mantaColor, this)))
            }
            val radius: Circle? = null
            // The origin marker is drawn above everything else and is anchored at bottom-center,
            // so its tip marks the point.
            val marker = map.addMarker(MarkerOptions().apply {
                position = response.origin.point.toLatLng()
                zIndex = Float.MAX_VALUE
                icon = IconFactory.fromResource(R.drawable.marker_manta)
                anchorU = 0.5f
                anchorV = 1f
            })
            MantaGraphics(squares, radius, marker)
        } else {
            MantaGraphics()
        }

        // Each place's dot marker becomes its key. A null marker keeps only the last place mapped
        // to it.
        val hints: Map<Marker?, MantaBundle> = state.raw.associateBy { place ->
            map.addMarker(MarkerOptions().apply {
                position = place.toLatLng()
                zIndex = 8f
                anchorU = 0.5f
                anchorV = 0.5f
                icon = IconFactory.fromResource(R.drawable.manta_hint)
            })
        }

        // Labels sit at z 9, above the dots at z 8. The text is the weighted average cut toward
        // zero, so 47.8 shows "47".
        val labels: Map<Marker?, MantaBundle> = state.raw.associateBy { place ->
            map.addMarker(MarkerOptions().apply {
                position = place.toLatLng()
                zIndex = 9f
                anchorU = 0.5f
                anchorV = 0.5f
                icon = labelIcon(context, place.weightedAverage.toInt().toString())
            })
        }

        // Both marker maps are merged into one, so the next render removes dots and labels alike.
        graphics = newGraphics.copy(places = hints + labels)
    }

    // Draws one grid square of 0.001 degrees; the weight sets the fill alpha
    private class PolygonMapper(
        private val globe: Grid,
        private val latIndex: Int,
        private val color: Int,
        private val renderer: MantaRenderer
    ) : (Int, Float) -> Polygon? {
        /**
         * With latIndex 3 and a grid latitude of 50.0, the square spans latitude 50.003 to 50.004.
         */
        override fun invoke(lonIndex: Int, weight: Float): Polygon? {
            val originLat = latIndex.toDouble() / 1000 + globe.lat
            val endLat = originLat + 0.001
            val originLon = lonIndex.toDouble() / 1000 + globe.lon
            val endLon = 0.001 + originLon

            // A weight of zero or below draws nothing.
            return if (weight > 0f) {
                renderer.map.addPolygon(PolygonOptions().apply {
                    addPoint(LatLng(originLat, originLon))
                    addPoint(LatLng(endLat, originLon))
                    addPoint(LatLng(endLat, endLon))
                    addPoint(LatLng(originLat, endLon))
                    // Repeats the first corner to close the ring.
                    addPoint(LatLng(originLat, originLon))
                    // Alpha is weight times 150, so a weight of 0.5 gives alpha 75.
                    fillColor = ColorUtils.setAlphaComponent(color, (weight * 150).toInt())
                    zIndex = 0f
                })
            } else null
        }
    }
}
