/*
 * Fetches the destination stop of a reservation ride and spreads it over three states: the whole
 * record, its station id and its last-visit flag. Loading is switched on and any old error cleared
 * before the request, and switched off again in a finally block. Cancellation is rethrown, while
 * other exceptions become a user message.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ReservationDestinationDto
import java.util.concurrent.CancellationException

class LoadReservationDestinationCoroutine(
    private val application: M131Application,
    private val reservationId: String,
    private val rideId: String,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val destinationState: MutableState<ReservationDestinationDto?>,
    private val stationIdState: MutableState<Long?>,
    private val lastVisitState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        BoardingValidator.setFlag(loadingState, true)
        // Clears a previous error so a retry does not keep showing the old failure.
        errorState.value = null
        try {
            try {
                val destination = application.getRepository().reservationDestination(reservationId, rideId)
                destinationState.value = destination
                stationIdState.value = destination.stationId
                lastVisitState.value = destination.lastVisit
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorState.value = BookingScreenUtils.extractErrorMessage(e, "Cílovou zastávku se nepodařilo načíst.", null)
            }
        } finally {
            BoardingValidator.setFlag(loadingState, false)
        }
    }
}
