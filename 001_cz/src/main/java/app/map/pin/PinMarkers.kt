/*
 * Helpers that turn cell identities and pins into map marker data. A cell identity maps one-to-one
 * onto a network type. A pin becomes marker options whose icon is drawn from whether it has live
 * cells, an optional badge and its network type.
 */
package app.map.pin

import app.cell.CellIdentity2
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import cz.lorrolin.kotlin.presentation.map.marker.PinDrawableGenerator
import cz.lorrolin.netmonster.model.NetworkType

fun CellIdentity2.toNetworkType() = when (this) {
    is CellIdentity2.Cdma -> NetworkType.CDMA
    is CellIdentity2.Gsm -> NetworkType.GSM
    is CellIdentity2.Lte -> NetworkType.LTE
    is CellIdentity2.Nr -> NetworkType.NR
    is CellIdentity2.Tdscdma -> NetworkType.TDSCDMA
    is CellIdentity2.Umts -> NetworkType.UMTS
    is CellIdentity2.Unknown -> NetworkType.UNKNOWN
}

/**
 * The icon is anchored at bottom centre (0.5, 1), so the pin's tip sits on the pin's position.
 */
fun Pin.toMarkerOptions(generator: PinDrawableGenerator, badge: Int? = null): MarkerOptions {
    return MarkerOptions()
        .position(this.position)
        .w3(Float.MAX_VALUE)
        .icon(
            BitmapDescriptorFactory.d(
                generator.makeTechnologyIcon(
                    active.isNotEmpty(),
                    badge,
                    networkType
                )
            )
        )
        .anchor(0.5f, 1f)
}
