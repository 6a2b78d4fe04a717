/*
 * Resolves one ride notice through the repository, refetches the notice list for its ride and
 * stores it in the shared map keyed by ride id, then sets a success message. Any other failure
 * sets an error message instead, and the loading marker is cleared in every case.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.RideNoticeDto
import java.util.concurrent.CancellationException

internal class RideNoticeCancelTask(
    private val application: M131Application,
    private val notice: RideNoticeDto,
    private val ride: RideNoticeRideView,
    private val noticesState: MutableState<Map<Long, List<RideNoticeDto>>>,
    private val messageState: MutableState<String?>,
    private val loadingState: MutableState<Long?>
) {
    suspend fun run() {
        val rideId = ride.id
        try {
            application.repository.resolveRideNotice(notice.id)
            val notices = application.repository.rideNotices(rideId, true)
            // Adding the pair replaces only this ride's entry and keeps the lists of other rides.
            noticesState.value = noticesState.value + (rideId to notices)
            messageState.value = "Mimořádnost byla ukončena."
        } catch (error: Exception) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of reporting a
            // failed request.
            if (error is CancellationException) throw error
            messageState.value = "Ukončení se nepodařilo. Tato akce vyžaduje internet."
        } finally {
            loadingState.value = null
        }
    }
}
