/*
 * Suspend callback that synchronizes a ride's tickets and reports the outcome in message. On
 * success the updated ride goes to onRideUpdated. On failure the stored ride is reused only if a
 * full offline copy was downloaded earlier. loadingAction is cleared in every case.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.RideEntity
import cz.valrator.kontrola.data.segmentSnapshotTimeLabel
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException

internal class RideOfflineSyncCoroutine(
    private val app: M131Application,
    private val ride: RideEntity,
    private val onRideUpdated: (RideEntity) -> Unit,
    private val message: MutableState<String?>,
    private val loadingAction: MutableState<String?>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            // A null result makes !! throw, and the Exception branch below then handles it like
            // any other failed sync.
            val updated = app.repository.synchronizeRide(ride.id)!!
            message.value = "Staženo všech ${updated.ticketCount} jízdenek."
            onRideUpdated(updated)
        } catch (cancelled: CancellationException) {
            // CancellationException is itself an Exception, so it must be caught first and
            // rethrown; otherwise a cancelled sync would be reported as offline.
            throw cancelled
        } catch (fault: Exception) {
            // A positive downloadedAt marks a complete copy; zero or negative keeps the ride
            // closed and onRideUpdated is not called.
            if (ride.downloadedAt > 0) {
                message.value = "Bez připojení používám poslední kompletní kopii. ${
                    segmentSnapshotTimeLabel(ride)
                }"
                onRideUpdated(ride)
            } else {
                message.value = "Jízdu nelze bezpečně otevřít: úplná offline kopie jízdenek ještě nebyla stažena."
            }
        } finally {
            loadingAction.value = null
        }
    }
}
