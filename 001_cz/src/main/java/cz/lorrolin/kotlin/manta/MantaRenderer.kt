/*
 * Draws the Manta UI state onto a GoogleMap and replaces the previous drawing on each call to
 * render. The handles from the last render are kept in one MantaGraphics and removed before
 * anything new is added. When a response is present, each grid cell with a positive value becomes
 * a shaded square, and a guess marker is placed at the response centroid. Every raw bundle then
 * gets an icon marker and a text label marker. Label bitmaps are cached by their text, so equal
 * values reuse one descriptor.
 */
package cz.lorrolin.kotlin.manta

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import app.db.MantaBundle
import app.edit.MantaUiState
import app.cursor.toLatLng
import cz.lorrolin.netmonster.R

/**
 * Draws Manta measurements onto Google Maps
 */
class MantaRenderer(
    private val map: GoogleMap
) {

    /**
     * Label descriptors keyed by their exact text; entries are only ever added, never removed.
     */
    private val labelIcons = mutableMapOf<String, BitmapDescriptor>()
    /**
     * Handles from the previous render, null before the first call; render reads it to remove the
     * old shapes, then overwrites it.
     */
    private var graphics: MantaGraphics? = null

    private fun createLabel(context: Context, text: String): BitmapDescriptor {
        if (labelIcons.containsKey(text)) {
            return labelIcons[text]!!
        } else {
            val paint = TextPaint()
            paint.color = Color.WHITE
            try {
                // If the font cannot be loaded, the exception is swallowed and the paint keeps its
                // default typeface.
                paint.typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.sen), Typeface.NORMAL)
            } catch (e: Exception) { }
            // The size scales with screen density: at density 2.0 the text is 26 px tall.
            paint.textSize = 13 * context.resources.displayMetrics.density
            val size = paint.measureText(text)

            val bitmap = Bitmap.createBitmap(size.toInt(), paint.textSize.toInt(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Shifts the origin down by the bitmap height so y=0 in drawText is the bitmap's
            // bottom edge.
            canvas.translate(0f, paint.textSize.toInt().toFloat())
            // Ascent is negative, so the baseline moves slightly up: ascent -24 and descent 6 give
            // -4.5, which puts the baseline at 21.5 px in a 26 px bitmap.
            canvas.drawText(text, 0f, (paint.descent() + paint.ascent()) / 4, paint)

            return BitmapDescriptorFactory.fromBitmap(bitmap).also {
                labelIcons[text] = it
            }
        }
    }

    /**
     * Renders new [state] onto [map] (cleaning up previous graphical representation)
     */
    fun render(state: MantaUiState, context: Context) {
        // Removal happens before drawing, so shapes from the earlier state never stay on the map.
        graphics?.let {
            for (square in it.squares) {
                square.remove()
            }
            it.radius?.remove()
            it.marker?.remove()
            it.places.keys.forEach { m -> m?.remove() }
        }

        val highlightColor = ContextCompat.getColor(context, R.color.colorAccentTransparency)
        val newGraphics = if (state.response != null) {
            // The row index y maps to latitude and the column index x maps to longitude, one cell
            // per 0.001 degrees.
            val squares = state.response.grid.flatMapIndexed { y, row ->
                row.asSequence().mapIndexedNotNull { x, value ->
                    if (value > 0) {
                        // The cell's north edge is at minLat plus y/1000, and the square extends
                        // south by offset. With minLat 50.0 and y=3, it spans 50.003 down to
                        // 50.002.
                        val latitudeStart = state.response.minLat + (y / 1_000.0)
                        val longitudeStart = state.response.minLon + (x / 1_000.0)
                        val offset = 0.001
                        // The fill alpha is value*150 truncated, so value 0.5 gives alpha 75 and
                        // value 1.0 gives alpha 150.
                        val options = PolygonOptions()
                            .add(LatLng(latitudeStart, longitudeStart))
                            .add(LatLng(latitudeStart - offset, longitudeStart))
                            .add(LatLng(latitudeStart - offset, longitudeStart + offset))
                            .add(LatLng(latitudeStart, longitudeStart + offset))
                            .add(LatLng(latitudeStart, longitudeStart))
                            .fillColor(
                                ColorUtils.setAlphaComponent(
                                    highlightColor,
                                    (value * 150).toInt()
                                )
                            )
                            .strokeWidth(0f)
                        map.addPolygon(options)
                    } else {
                        null
                    }
                }.toList()
            }

            val centroid = state.response.guess.gps.toLatLng()
            // The maximum zIndex keeps the guess marker above the squares and all place markers.
            val guessMarker = map.addMarker(
                MarkerOptions()
                    .position(centroid)
                    .zIndex(Float.MAX_VALUE)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_centroid))
                    .anchor(0.5f, 1f)
            )
            // The radius is left null here, so there is never a circle to remove later.
            MantaGraphics(squares, marker = guessMarker)
        } else MantaGraphics()

        val positions = state.raw.map { item ->
            val marker = map.addMarker(
                MarkerOptions()
                    .position(item.toLatLng())
                    .zIndex(8f)
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_measurement))
            )
            // Measurement icons use zIndex 8, so the labels at zIndex 9 draw on top of them.
            marker to item
        }.toMap()

        val labels = state.raw.map { item ->
            val marker = map.addMarker(
                MarkerOptions()
                    .position(item.toLatLng())
                    .zIndex(9f)
                    .anchor(0.5f, 0.5f)
                    .icon(createLabel(context, item.weightedAverage.toInt().toString()))
            )
            // The label text is the weighted average truncated toward zero, so 3.7 shows as "3".
            marker to item
        }.toMap()

        // Merges the icon and label markers into places, so the next render removes both kinds.
        graphics = newGraphics.copy(places = positions + labels)
    }

    private data class MantaGraphics(
        val squares: List<Polygon> = emptyList(),
        val radius: Circle? = null,
        val marker: Marker? = null,
        val places: Map<Marker?, MantaBundle> = emptyMap()
    )
}
