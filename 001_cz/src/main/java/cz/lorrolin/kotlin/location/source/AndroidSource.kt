/*
 * Adapts the platform LocationManager to LocationSource, and every listener callback runs on one
 * HandlerThread that is started on first use. locationUpdates turns requestLocationUpdates into a
 * callbackFlow and tracks its listener so stop can detach it early. awaitLocation blocks for one
 * fresh fix, while currentLocation only reads last known fixes. Providers are chosen through
 * Criteria, with GPS or network as fallbacks.
 */
package cz.lorrolin.kotlin.location.source

import android.Manifest
import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.HandlerThread
import androidx.annotation.RequiresPermission
import app.location.LocationSource
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * [LocationSource] based on [LocationManager]
 */
internal class AndroidSource(context: Context) : LocationSource {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Started on first access, so no thread exists until a request needs its looper.
     */
    private val handlerThread by lazy {
        HandlerThread("AndroidSource").apply {
            start()
        }
    }

    /**
     * Listeners of the running [locationUpdates] flows, removed by [stop].
     */
    private val listeners = java.util.concurrent.CopyOnWriteArraySet<LocationListener>()

    /**
     * Detaches every tracked listener but does not close its flow; that flow's awaitClose calls
     * removeUpdates again when collection ends.
     */
    override fun stop() {
        listeners.forEach { locationManager.removeUpdates(it) }
        listeners.clear()
    }

    /**
     * Falls back to GPS when getBestProvider returns null.
     */
    private fun findBestProvider(): String {
        return Criteria().apply {
            horizontalAccuracy = Criteria.ACCURACY_MEDIUM
        }.let { locationManager.getBestProvider(it, true) } ?: LocationManager.GPS_PROVIDER
    }

    @RequiresPermission(allOf = [Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION])
    override fun locationUpdates(accuracy: LocationSource.Accuracy): Flow<Location> = callbackFlow {
        val criteria = Criteria().apply {
            horizontalAccuracy = when (accuracy) {
                LocationSource.Accuracy.LOW -> Criteria.ACCURACY_LOW
                LocationSource.Accuracy.MEDIUM -> Criteria.ACCURACY_MEDIUM
                LocationSource.Accuracy.HIGH -> Criteria.ACCURACY_HIGH
            }
        }

        val provider = locationManager.getBestProvider(criteria, true) ?: LocationManager.GPS_PROVIDER
        // Uses trySend because the platform callback cannot suspend.
        val locationListener = LocationListener { location -> trySend(location) }
        listeners += locationListener

        // Asks for at least 10 000 ms and 100 m between updates, delivered on handlerThread's
        // looper.
        locationManager.requestLocationUpdates(
            provider,
            10_000L,
            100f,
            locationListener,
            handlerThread.looper
        )

        // Runs when the collector cancels or the channel closes, and removes the listener from
        // both the set and the manager.
        awaitClose {
            listeners -= locationListener
            locationManager.removeUpdates(locationListener)
        }
    }

    /**
     * [LocationManager.requestSingleUpdate] requires [LocationListener], its result is awaited for at most 15 seconds
     */
    @RequiresPermission(allOf = [Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION])
    @Throws(InterruptedException::class)
    override suspend fun awaitLocation(): Location? {
        // getProviders(true) lists only enabled providers, so network is chosen whenever it is
        // enabled.
        val provider = if (LocationManager.NETWORK_PROVIDER in locationManager.getProviders(true)) {
            LocationManager.NETWORK_PROVIDER
        } else {
            Criteria()
                .apply { horizontalAccuracy = Criteria.ACCURACY_MEDIUM }
                .let { locationManager.getBestProvider(it, true) }
        }

        // With a null provider, returns null at once without waiting.
        return provider?.let { prov ->
            var result: Location? = null
            // Passes the fix from the handler thread to the thread that blocks below.
            val latch = CountDownLatch(1)

            val listener = LocationListener { location ->
                result = location
                latch.countDown()
            }

            locationManager.requestSingleUpdate(prov, listener, handlerThread.looper)
            // Blocks the calling thread rather than suspending, for at most 15 s. On timeout the
            // result stays null, and an interrupt throws InterruptedException.
            latch.await(15_000L, TimeUnit.MILLISECONDS)
            // Unregisters in every case, so a fix that arrives after the timeout is not delivered.
            locationManager.removeUpdates(listener)

            result
        }
    }

    /**
     * Tries the best provider first, then network; the set merges them when they are the same.
     * Returns the first non-null last known fix, or null.
     */
    @RequiresPermission(allOf = [Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION])
    override fun currentLocation() = setOf(
        findBestProvider(),
        LocationManager.NETWORK_PROVIDER
    ).firstNotNullOfOrNull {
        locationManager.getLastKnownLocation(it)
    }
}
