/*
 * Converts radio technology types to `Technology` values, builds a Google Maps marker for a `Pin`,
 * and weights technologies for ranking. `createMarkerOptions` asks the `PinDrawableGenerator` for
 * a bitmap from three inputs: whether the pin has live cells, the given color and the pin's `rat`.
 * It then places that bitmap at the pin's location. The `priority` weights decide which technology
 * `Pin` treats as primary or active, and they feed its sort weight.
 */
package map.model

import app.annotations3.RadioTechnology
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import app.cursor.toLatLng
import cz.lorrolin.netmonster.model.Technology
import marker.PinDrawableGenerator

internal fun RadioTechnology.toRat(): Technology {
    return when (this) {
        is RadioTechnology.Lte -> Technology.LTE
        is RadioTechnology.Nr -> Technology.NR
        is RadioTechnology.Wcdma -> Technology.UMTS
        is RadioTechnology.Cdma -> Technology.CDMA
        is RadioTechnology.Gsm -> Technology.GSM
        is RadioTechnology.Unknown -> Technology.UNKNOWN
        is RadioTechnology.Tdscdma -> Technology.TDSCDMA
    }
}

/**
 * The color passed to the generator is this parameter, which defaults to null; it is not the pin's
 * own `color` field.
 */
internal fun Pin.createMarkerOptions(generator: PinDrawableGenerator, color: Int? = null): MarkerOptions {
    val bitmap = generator.createTechnologyPin(
        active = active.isNotEmpty(),
        color = color,
        rat = rat
    )

    return MarkerOptions()
        .apply {
            position(gps.toLatLng())
            // The highest possible z-index draws this marker above any marker with a lower
            // z-index.
            zIndex(Float.MAX_VALUE)
            icon(BitmapDescriptorFactory.fromBitmap(bitmap))
            // Anchoring at the horizontal centre and bottom edge puts the tip of the pin image on
            // the tower's position.
            anchor(.5f, 1f)
        }
}

/**
 * Weight of a technology when pins are compared: the newer generation weighs more.
 */
internal val Technology.priority: Int
    get() = when (this) {
        // Weights stay below 10, so in `Pin.priority` the value times 10 plus the 0/1 active flag
        // never spills into the MNC slot: NR active gives 61, LTE inactive gives 50.
        Technology.UNKNOWN -> 0
        Technology.GSM -> 1
        Technology.CDMA -> 2
        Technology.UMTS -> 3
        Technology.TDSCDMA -> 4
        Technology.LTE -> 5
        Technology.NR -> 6
    }
