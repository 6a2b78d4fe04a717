/*
 * Fetches ticket answers for one ride, optionally keeps only one reservation's answers, and
 * publishes them, or an error message, into Compose state.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OperatorTicketAnswerDto
import java.util.concurrent.CancellationException

internal suspend fun loadRideAnswers(
    application: M131Application,
    rideKey: String,
    rideId: Long,
    loadingState: MutableState<String?>,
    answersState: MutableState<List<OperatorTicketAnswerDto>?>,
    reservationFilter: String?,
) {
    // Clearing both states first means a failed reload leaves answers null instead of showing the
    // previous list.
    loadingState.value = null
    answersState.value = null
    try {
        // A null reservationFilter keeps every answer; otherwise only answers whose reservationId
        // equals it remain.
        answersState.value = application.repository.rideTicketAnswers(rideKey, rideId).answers.filter { answer -> reservationFilter == null || answer.reservationId == reservationFilter }
    } catch (error: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of being shown as a load error.
        throw error
    } catch (error: Exception) {
        loadingState.value = BookingScreenUtils.extractErrorMessage(error, "Odpovědi k jízdenkám se nepodařilo načíst.", null)
    }
}
