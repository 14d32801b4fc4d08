/*
 * Supplies device locations from the platform LocationManager, both as a stream and as one-off
 * reads. Every listener is registered on one shared HandlerThread, which is created and started on
 * first use and then reused for the life of the object. observeLocation turns listener callbacks
 * into a callbackFlow. requestSingleLocation waits on a CountDownLatch that LatchLocationListener
 * releases through notifyLocation, with the location passed across threads in a Ref holder.
 */
package app.location.gms

import android.Manifest
import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.HandlerThread
import androidx.annotation.RequiresPermission
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Location source that relies on [LocationManager].
 */
internal class AndroidSource(context: Context) : LocationSource {

    /**
     * Lazy, so no thread is started until a listener is first registered, and the getter below
     * returns that same thread on every later access.
     */
    private val threadLazy = lazy { newHandlerThread() }
    private val locationThread
        get() = threadLazy.value

    private val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @RequiresPermission(
        allOf = [
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ]
    )
    override fun observeLocation(accuracy: LocationSource.Accuracy): Flow<Location?> {
        return callbackFlow {
            // Asks for the best enabled provider that matches the requested accuracy, and falls
            // back to GPS when none matches.
            val provider = locationManager.getBestProvider(
                Criteria().apply {
                    horizontalAccuracy = when (accuracy) {
                        LocationSource.Accuracy.HIGH -> Criteria.ACCURACY_HIGH
                        LocationSource.Accuracy.MEDIUM -> Criteria.ACCURACY_MEDIUM
                        LocationSource.Accuracy.LOW -> Criteria.ACCURACY_LOW
                    }
                },
                true
            ) ?: LocationManager.GPS_PROVIDER

            // The listener sends into this flow's channel from the handler thread, and awaitClose
            // below keeps the flow open until the collector cancels, then unregisters the
            // listener.
            val listener = FlowLocationListener(this)
            locationManager.requestLocationUpdates(
                provider,
                10000, // Update every X milliseconds
                100f, // Update each X meters
                listener,
                locationThread.looper
            )

            awaitClose {
                locationManager.removeUpdates(listener)
            }
        }
    }

    @RequiresPermission(
        allOf = [
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ]
    )
    override suspend fun getLastLocation(): Location? {
        val bestProvider = getBestProvider()
        // Tries the best provider first and then the network provider, and returns the first
        // non-null last known fix, or null if neither has one.
        return listOf(bestProvider, LocationManager.NETWORK_PROVIDER)
            .firstNotNullOfOrNull {
                locationManager.getLastKnownLocation(it)
            }
    }

    @RequiresPermission(
        allOf = [
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ]
    )
    override suspend fun requestSingleLocation(): Location? {
        // Network is chosen whenever the provider is enabled. Otherwise the best enabled provider
        // is used, and when none exists null is returned without waiting.
        val provider = if (locationManager.getProviders(true).contains(LocationManager.NETWORK_PROVIDER)) {
            // If possible request network location for fast and one-time
            LocationManager.NETWORK_PROVIDER
        } else {
            locationManager.getBestProvider(
                Criteria().apply {
                    horizontalAccuracy = Criteria.ACCURACY_MEDIUM
                },
                true
            )
        } ?: return null

        // The listener writes the fix into this holder and counts down the latch on the looper
        // thread while the calling thread waits.
        val locationRef = Ref.ObjectRef<Location?>()
        val latch = CountDownLatch(1)

        val locationListener = LatchLocationListener(locationRef, latch)
        locationManager.requestSingleUpdate(
            provider,
            locationListener,
            locationThread.looper
        )

        // Waits at most 15 seconds. On timeout the holder is still null, so null is returned, and
        // updates are removed in either case.
        latch.await(15, TimeUnit.SECONDS)
        locationManager.removeUpdates(locationListener)

        return locationRef.element
    }

    private fun getBestProvider(): String {
        return locationManager.getBestProvider(
            Criteria().apply {
                horizontalAccuracy = Criteria.ACCURACY_MEDIUM
            },
            true
        ) ?: LocationManager.GPS_PROVIDER
    }

    /**
     * trySend fails without suspending the looper thread when the channel cannot take a location,
     * and its result is ignored.
     */
    private class FlowLocationListener(private val producer: ProducerScope<Location?>) : LocationListener {
        /**
         * Batched deliveries are forwarded one at a time in list order.
         */
        override fun onLocationChanged(locations: MutableList<Location>) {
            locations.forEach {
                producer.trySend(it)
            }
        }

        override fun onLocationChanged(location: Location) {
            producer.trySend(location)
        }

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            // Deprecated
        }

        override fun onProviderEnabled(provider: String) {
            // Not needed
        }

        override fun onProviderDisabled(provider: String) {
            // Not needed
        }

        override fun onFlushComplete(requestCode: Int) {
            // Not needed
        }
    }

    companion object {

        private fun newHandlerThread() = HandlerThread("AndroidSource").apply {
            start()
        }

        /**
         * Sets the holder before counting down, so a thread released from await reads the new
         * location.
         */
        internal fun notifyLocation(locationRef: Ref.ObjectRef<Location?>, latch: CountDownLatch, location: Location) {
            locationRef.element = location
            latch.countDown()
        }
    }

}
