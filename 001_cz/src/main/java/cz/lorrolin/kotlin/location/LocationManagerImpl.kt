package cz.lorrolin.kotlin.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import cz.lorrolin.kotlin.location.source.LocationSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@SuppressLint("MissingPermission")
internal class LocationManagerImpl(
    private val context: Context,
    private val source: LocationSource
) : LocationProvider {

    private val locationFlow = MutableStateFlow<Location?>(null)
    /**
     * Set only once permission is granted, so a later tryStart can still begin updates, and only
     * one collector is ever launched.
     */
    private var started = false

    /**
     * Reads the source directly, so it works even before tryStart has succeeded.
     */
    override suspend fun awaitLocation(): Location? = source.getLastLocation()

    override fun observeLocation(accuracy: LocationSource.Accuracy): Flow<Location> = source.observeLocation(accuracy)

    override val lastLocation: Location?
        get() = locationFlow.value

    init {
        tryStart()
    }

    override fun tryStart() {
        if (!started && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            started = true
            CoroutineScope(Dispatchers.IO).launch {
                // Seeds lastLocation with the cached fix before live updates arrive.
                source.getLastLocation()?.also { locationFlow.emit(it) }

                source
                    .observeLocation(LocationSource.Accuracy.MEDIUM)
                    .collect {
                        locationFlow.emit(it)
                    }
            }
        }
    }
}
