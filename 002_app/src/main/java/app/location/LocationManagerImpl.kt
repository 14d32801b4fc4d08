/*
 * Tracks the device location by caching the newest fix in a state flow that currentLocation reads.
 * Tracking starts in the constructor, or later through tryStart once fine location permission is
 * granted. locationUpdates and awaitLocation pass straight to the source and skip the cache.
 */
package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import app.location.source.LocationSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Отслеживает местоположение
 */
@SuppressLint("MissingPermission")
internal class LocationManagerImpl(
    private val context: Context,
    private val source: LocationSource,
) : ILocationManager {

    private val locationFlow: MutableStateFlow<Location?> = MutableStateFlow(null)

    /**
     * Set before the coroutine launches, so further tryStart calls after a successful start return
     * early.
     */
    private var started = false

    init {
        tryStart()
    }

    override fun locationUpdates(accuracy: LocationSource.Accuracy): Flow<Location> =
        source.locationUpdates(accuracy)

    override suspend fun awaitLocation(): Location? = source.awaitLocation()

    /**
     * Null until the first fix arrives, and stays null if permission was never granted.
     */
    override fun currentLocation(): Location? = locationFlow.value

    override fun tryStart() {
        if (started || ContextCompat.checkSelfPermission(
                this.context,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        } else started = true
        CoroutineScope(Dispatchers.IO).launch {
            // A one-off fix fills the cache before the MEDIUM-accuracy stream begins; a null
            // result is skipped.
            source.awaitLocation()?.let { locationFlow.emit(it) }
            source.locationUpdates(
                accuracy = LocationSource.Accuracy.MEDIUM
            ).collect { locationFlow.emit(it) }
        }
    }
}
