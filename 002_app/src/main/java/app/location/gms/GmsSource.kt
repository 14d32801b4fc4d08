/*
 * Exposes the fused location client through LocationSource in three ways: a continuous stream of
 * fixes, the cached last fix, and a single fresh fix with a timeout. The stream turns the
 * requested accuracy into a priority, registers a callback on the main looper and removes it when
 * collection ends. The one-shot calls suspend a coroutine and resume it from a completion listener
 * or a location callback. Single updates are delivered on a background handler thread that is
 * started lazily, and the callback is removed after the first result or on cancellation.
 */
package app.location.gms

import android.location.Location
import android.content.Context
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import androidx.annotation.RequiresPermission
import app.cursor.formatTime
import app.logging.dlog
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import java.util.Date

class GmsSource(
  val context: Context,
) : LocationSource {
  @RequiresPermission(allOf = ["android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"])
  override fun observeLocation(
    accuracy: LocationSource.Accuracy,
  ): Flow<Location> =
    callbackFlow {
      Log.d("GMS", "listen")
      // The mapping is exhaustive over the enum, so adding an accuracy level makes this fail to
      // compile until it is mapped here.
      val priority =
        when (accuracy) {
          LocationSource.Accuracy.HIGH -> Priority.PRIORITY_HIGH_ACCURACY
          LocationSource.Accuracy.MEDIUM -> Priority.PRIORITY_BALANCED_POWER_ACCURACY
          LocationSource.Accuracy.LOW -> Priority.PRIORITY_LOW_POWER
        }
      // Asks for updates about every 2000 ms, and only after the device has moved at least 40 m.
      val req =
        LocationRequest
          .Builder(priority, 2_000)
          .setMinUpdateDistanceMeters(40f)
          .setWaitForAccurateLocation(true)
          .build()
      val cb = LoggingLocationCallback(this)

      fusedClient.requestLocationUpdates(req, cb, Looper.getMainLooper())
      // Suspends until the collector cancels or the channel closes, then unregisters so the
      // callback stops feeding a closed channel.
      awaitClose { fusedClient.removeLocationUpdates(cb) }
    }

  @RequiresPermission(allOf = ["android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"])
  override suspend fun getLastLocation(): Location? =
    suspendCancellableCoroutine { cont ->
      val task = fusedClient.lastLocation
      // Resumes once when the task completes; cancelling the coroutine does not cancel the task
      // itself.
      task.addOnCompleteListener(TaskResultResumer(cont))
    }

  @RequiresPermission(allOf = ["android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"])
  override suspend fun updateOnce(): Location? =
    withTimeout(15_000) {
      requestSingleUpdate(fusedClient)
    }

  @RequiresPermission(allOf = ["android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"])
  suspend fun requestSingleUpdate(fusedClient: FusedLocationProviderClient): Location? =
    suspendCancellableCoroutine { cont ->
      val request =
        LocationRequest
          .Builder(Priority.PRIORITY_LOW_POWER, 1_000)
          .build()

      val callback = LocationUpdateCallback(cont, fusedClient)
      // The looper is the handler thread's, so this callback runs off the main thread.
      fusedClient.requestLocationUpdates(
        request,
        callback,
        handlerThread.looper,
      )
      cont.invokeOnCancellation { fusedClient.removeLocationUpdates(callback) }
    }

  private class TaskResultResumer(
    private val cont: CancellableContinuation<Location?>,
  ) : OnCompleteListener<Location> {
    override fun onComplete(task: Task<Location>) {
      // The result is null when the provider has no cached location or the task failed.
      cont.resume(if (task.isSuccessful) task.result else null)
    }
  }

  // Delivers the first result and then unregisters itself.
  private class LocationUpdateCallback(
    private val cont: CancellableContinuation<Location?>,
    private val fusedClient: FusedLocationProviderClient,
  ) : LocationCallback() {
    override fun onLocationResult(location: LocationResult) {
      val loc = location.lastLocation
      // The isActive guard prevents a second resume if another result arrives before removal takes
      // effect, or after a timeout or cancellation.
      if (cont.isActive) cont.resume(loc)
      fusedClient.removeLocationUpdates(this)
    }
  }

  private class LoggingLocationCallback(
    private val producerScope: ProducerScope<Location>,
  ) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
      // Results without a last location are dropped rather than sent downstream.
      val lastLocation = result.lastLocation
      if (lastLocation != null) {
        // trySend does not suspend, so a fix is lost rather than blocking the callback if it
        // cannot be accepted.
        producerScope.trySend(lastLocation)
        dlog("Location update, " + lastLocation.time.run { Date(this) }.formatTime(), this)
      }
    }
  }

  private val fusedClient = LocationServices.getFusedLocationProviderClient(context)

  /**
   * The thread is created and started on the first single update, and later requests reuse it.
   */
  private val handlerThread: HandlerThread by lazy {
    HandlerThread("GmsSource").apply { start() }
  }
}
