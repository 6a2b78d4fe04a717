/*
 * Sends the booking form held in Compose state to the repository for the event slug and ride id,
 * together with the booking's ticket count and request details. Success goes to the onMessage
 * callback, failure goes to messageState, and busyState is cleared whatever the outcome.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicCatalogRideDto
import cz.valrator.kontrola.data.PublicQueueJoin
import kotlin.coroutines.cancellation.CancellationException

// Joins the capacity queue for a ride and reports the server message.
internal suspend fun joinQueue(
    onMessage: (String) -> Unit,
    app: M131Application,
    reservationTarget: PublicReservationTarget,
    ride: PublicCatalogRideDto,
    token: String,
    booking: NativeRideBookingResult,
    contactState: MutableState<String>,
    phoneState: MutableState<String>,
    emailState: MutableState<String>,
    noteState: MutableState<String>,
    gdprState: MutableState<Boolean>,
    messageState: MutableState<String?>,
    busyState: MutableState<Boolean>
) {
    // The fare quantities, fare payload and boarding key are taken from this request.
    val joinRequest = booking.request

    try {
        val result = app.getRepository().joinCapacityQueue(
            reservationTarget.event.slug,
            ride.id,
            PublicQueueJoin(
                token,
                contactState.value,
                // PublicQueueJoin takes the e-mail before the phone.
                emailState.value,
                phoneState.value,
                noteState.value,
                booking.ticketCount,
                gdprState.value,
                joinRequest.quantities,
                joinRequest.farePayload,
                joinRequest.boardingKey
            )
        )
        // This runs only on success, and messageState is not changed on this path.
        onMessage(result.message)
    } catch (exception: Exception) {
        // Cancellation is rethrown so no error text is shown, but the finally block still runs.
        if (exception is CancellationException) throw exception
        messageState.value = BookingScreenUtils.extractErrorMessage(exception, "Přihlášku se nepodařilo uložit.", null)
    } finally {
        // This runs after success, failure and cancellation alike, so busyState does not stay set
        // after the call ends.
        busyState.value = false
    }
}
