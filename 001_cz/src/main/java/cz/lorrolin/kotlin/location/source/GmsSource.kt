/*
 * Wraps the Google Play services fused location client behind LocationSource and offers three ways
 * to get a position: the cached last fix, a continuous stream, and a single fresh fix with a
 * timeout. Stream callbacks run on the main looper, while one-shot requests run on a lazily
 * started background HandlerThread that later calls reuse. Each live request registers a
 * LocationCallback and removes it when a result arrives, when the flow closes, or when the
 * coroutine is cancelled.
 */
package cz.lorrolin.kotlin.location.source

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.location.Location
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import androidx.annotation.RequiresPermission
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority.PRIORITY_BALANCED_POWER_ACCURACY
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.location.Priority.PRIORITY_LOW_POWER
import cz.lorrolin.kotlin.util.formatTime
import cz.lorrolin.kotlin.util.log.debug
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

class GmsSource(val context: Context) : LocationSource {

    private val fusedClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * The thread is created and started only on first access, so a source that only streams or
     * reads the last location never starts it.
     */
    private val handlerThread by lazy { HandlerThread("GmsSource").apply { start() } }

    @RequiresPermission(allOf = [ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION])
    override suspend fun getLastLocation() = suspendCoroutine<Location?> { cont ->
        fusedClient
            .lastLocation
            .addOnCompleteListener {
                // A failed task resumes with null rather than throwing, so callers see a failure
                // the same way as having no cached location.
                cont.resume(if (it.isSuccessful) it.result else null)
            }
    }

    @RequiresPermission(allOf = [ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION])
    override fun observeLocation(accuracy: LocationSource.Accuracy): Flow<Location> = callbackFlow {
        Log.d("GMS", "listen")

        val priority = when (accuracy) {
            LocationSource.Accuracy.HIGH -> PRIORITY_HIGH_ACCURACY
            LocationSource.Accuracy.MEDIUM -> PRIORITY_BALANCED_POWER_ACCURACY
            LocationSource.Accuracy.LOW -> PRIORITY_LOW_POWER
        }

        // Updates are requested every 2 seconds at the mapped priority but are delivered only
        // after moving at least 40 m, and waiting for an accurate location can delay the first
        // fix.
        val request = LocationRequest.Builder(priority, 2_000L)
            .setMinUpdateDistanceMeters(40f) // 40 meters
            .setWaitForAccurateLocation(true)
            .build()

        val callback: LocationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // Only the newest location in each batch is forwarded, and trySend never suspends
                // the main-looper callback, so it drops the location if the channel cannot take
                // it.
                result.lastLocation?.let { location ->
                    trySend(location)
                    debug("Location update, ${Date(location.time).formatTime()}", this)
                }
            }

        }

        fusedClient.requestLocationUpdates(request, callback, Looper.getMainLooper())

        // Keeps the flow open until the collector stops, then unregisters the callback so updates
        // end with the collection.
        awaitClose {
            fusedClient.removeLocationUpdates(callback)
        }
    }

    @RequiresPermission(allOf = [ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION])
    override suspend fun updateOnce(): Location? {
        // If no fix arrives within 15 s, withTimeout throws TimeoutCancellationException and
        // cancels the inner call, which removes its callback.
        return withTimeout(15_000L) {
            requestSingleUpdate(fusedClient)
        }
    }

    @RequiresPermission(allOf = [ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION])
    suspend fun requestSingleUpdate(client: FusedLocationProviderClient) = suspendCancellableCoroutine<Location?> {
        val request = LocationRequest.Builder(PRIORITY_LOW_POWER, 1_000L).build()
        val callback = object : LocationCallback() {

            override fun onLocationResult(location: LocationResult) {
                // The isActive check stops a second resume after cancellation, and removing the
                // callback after the first result means only one update is used.
                if (it.isActive) it.resume(location.lastLocation)
                client.removeLocationUpdates(this)
            }
        }

        client.requestLocationUpdates(
            request, callback,
            handlerThread.looper
        )
        // Unregisters the callback if the caller is cancelled before any result arrives.
        it.invokeOnCancellation { client.removeLocationUpdates(callback) }
    }

}
