/*
 * Starts location updates for one train session on a TrainLocationService, checking the session is
 * current before and after registering. It installs a new TrainLocationSession callback and
 * requests updates on the main looper. Only then does it mark the service started and publish the
 * train as active.
 */
package app.ui2

import android.os.Looper
import coroutines.CoroutineLauncher
import cz.valrator.kontrola.TrainLocationService
import com.google.android.gms.location.LocationRequest
import tasks.FieldRenderLambda
import kotlinx.coroutines.launch

class TrainLocationUpdateCoroutine(
  private val service: TrainLocationService,
  private val trainId: String,
  private val startTime: Long,
  private val endTime: Long,
  private val priority: Int,
) {
  suspend fun run() {
    if (!service.isCurrentSession(startTime, trainId, endTime)) return
      if (!service.started && service.isCurrentSession(startTime, trainId, endTime)) {
        val callback = TrainLocationSession(service, trainId, endTime, startTime)
        service.locationCallback = callback
        // Requests updates about every 15 s, never more often than every 5 s.
        val request = LocationRequest.Builder(100, 15_000L).apply {
          setMinUpdateIntervalMillis(5_000L)
          setGranularity(2)
          setWaitForAccurateLocation(true)
        }.build()
        try {
          service.locationClient.requestLocationUpdates(request, callback, Looper.getMainLooper()).addOnFailureListener(
            FieldRenderLambda.INSTANCE,
            TrainLocationErrorHandler(service, trainId, startTime, priority)
          )
        } catch (_: SecurityException) {
          // If requesting updates throws SecurityException, TrainLocationCoroutine runs in the
          // service scope instead. This run stops without marking the service started.
          service.serviceScope.launch { TrainLocationCoroutine(priority, startTime, service, trainId)() }
          return
        }
        // Rechecking here keeps a session that stopped meanwhile from being marked started or
        // published as active.
        if (service.isCurrentSession(startTime, trainId, endTime)) {
          service.started = true
          TrainLocationService.activeSession.value = trainId
        }
      }
  }

}
