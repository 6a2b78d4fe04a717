/*
 * Publishes a ride notice, reloads that ride's notices and merges them into the caller's per-ride
 * notice map, then turns off the publishing flag and sets a success message. Any other exception
 * leaves the map and the flag unchanged and sets a failure message. Loading is cleared in finally
 * on every path, including cancellation.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.RideNoticeCreateRequest
import java.util.concurrent.CancellationException

class PublishRideNoticeAction(
    private val application: M131Application,
    private val ride: RideNoticeRideView,
    private val request: RideNoticeCreateRequest,
    private val noticesState: MutableState<Map<Long, List<RideNoticeSummary>>>,
    private val isPublishing: MutableState<Boolean>,
    private val messageState: MutableState<String?>,
    private val isLoadingState: MutableState<Boolean>,
) {

    /** Runs the publish request and refreshes the affected ride state. */
    suspend fun publish() {
        try {
            val repository = application.repository
            repository.createRideNotice(ride.id, request)
            val notices = application.repository.rideNotices(ride.id, true)
            // Adding the pair replaces only this ride's entry and keeps the notices already held
            // for other rides.
            noticesState.value = noticesState.value + (ride.id to notices)
            isPublishing.value = false
            messageState.value = "Mimořádnost byla zveřejněna cestujícím."
        } catch (error: Exception) {
            // Cancellation is rethrown rather than shown as a failure message; finally still
            // clears loading.
            if (error is CancellationException) throw error
            messageState.value = "Hlášení se nepodařilo zveřejnit. Zkontrolujte připojení a údaje."
        } finally {
            isLoadingState.value = false
        }
    }
}
