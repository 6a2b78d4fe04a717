/*
 * Stops location sharing for one order: local tracking stops on the main thread, then the server
 * is told and one location is sent.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.TrainLocationService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun stopTrainLocationInternal(service: TrainLocationService, orderId: String, routeDepartureId: Long, code: Int) {
    // A false result from the local stop ends the call, with no server request and no location
    // sent.
    if (!withContext(Dispatchers.Main) { StopLocationTracking(service, orderId, routeDepartureId)() }) return
    try {
        (service.application as M131Application).repository.stopTrainLocationSharing(orderId, "user")
    } finally {
        // This runs in finally, so sendLocationOnce still happens when the server call throws.
        service.sendLocationOnce(orderId, routeDepartureId, code)
    }
}
