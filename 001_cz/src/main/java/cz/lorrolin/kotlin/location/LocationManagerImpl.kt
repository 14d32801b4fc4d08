/*
 * Copies the device location into a state flow once fine-location permission is granted, while
 * one-off and streamed requests go straight to the LocationSource. The constructor calls tryStart,
 * so if permission is missing at that point, tryStart must be called again later. stop cancels the
 * collecting job and lets tryStart run again.
 */
package cz.lorrolin.kotlin.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import app.location.LocationSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@SuppressLint("MissingPermission")
internal class LocationManagerImpl(
    private val context: Context,
    private val source: LocationSource
) : LocationProvider {

    private val locationFlow = MutableStateFlow<Location?>(null)
    private var started = false

    private var updates: Job? = null

    override suspend fun awaitLocation(): Location? = source.currentLocation()

    override fun observeLocation(accuracy: LocationSource.Accuracy): Flow<Location> = source.locationUpdates(accuracy)

    /**
     * Null until the job emits a location; after stop it keeps the last value that was emitted.
     */
    override fun getLastLocation(): Location? = locationFlow.value

    init {
        tryStart()
    }

    override fun tryStart() {
        // The started flag stops a repeat call from launching a second collector while one is
        // running.
        if (!started && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            started = true
            updates = CoroutineScope(Dispatchers.IO).launch {
                // Fills the state with the last known fix, if there is one, before the
                // medium-accuracy updates arrive.
                source.currentLocation()?.also { locationFlow.emit(it) }

                source
                    .locationUpdates(LocationSource.Accuracy.MEDIUM)
                    .collect {
                        locationFlow.emit(it)
                    }
            }
        }
    }

    /**
     * Ends the updates that tryStart began; a later tryStart begins them again.
     */
    override fun stop() {
        updates?.cancel()
        updates = null
        started = false
    }
}
