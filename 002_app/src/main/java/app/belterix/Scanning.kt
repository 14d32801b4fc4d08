package app.belterix

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.model.CellGroup
import cell.LiveCell
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Time between two scans while the cells are watched. */
const val SCAN_INTERVAL_MS = 2_000L

/**
 * The cell groups of this processor, scanning every [interval] ms for as long as the flow is collected
 * (the scanning service, cz.lorrolin.kotlin.core.Core, collects it while it runs). Scans wait until the phone and location
 * permissions are granted.
 */
@SuppressLint("MissingPermission")
fun Processor.scanning(context: Context, interval: Long = SCAN_INTERVAL_MS): Flow<CellGroup<LiveCell>> = channelFlow {
    launch(Dispatchers.IO) {
        while (isActive) {
            if (canScan(context)) refreshData()
            delay(interval)
        }
    }
    dataFlow.collect { send(it) }
}

private fun canScan(context: Context) = listOf(
    Manifest.permission.READ_PHONE_STATE,
    Manifest.permission.ACCESS_FINE_LOCATION,
).all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
