/*
 * Listener for one update that passes each received location to AndroidSource.notifyLocation,
 * filling the holder and releasing the latch.
 */
package app.location.gms

import android.location.Location
import android.location.LocationListener
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class LatchLocationListener(
    val locationRef: Ref.ObjectRef<Location?>,
    val latch: CountDownLatch
) : LocationListener {
    override fun onLocationChanged(location: Location) = AndroidSource.notifyLocation(locationRef, latch, location)
}
