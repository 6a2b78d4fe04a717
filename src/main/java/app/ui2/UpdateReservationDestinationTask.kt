/*
 * Saves a reservation destination through the application repository. onSuccess runs when the
 * write returns, and a message with a Czech fallback goes to errorState when it throws.
 * Cancellation is rethrown, and isLoading is cleared however run ends.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ReservationDestinationWrite
import kotlinx.coroutines.CancellationException

internal class UpdateReservationDestinationTask(
    private val application: M131Application,
    private val reservationId: String,
    private val destinationId: String,
    private val destination: ReservationDestinationWrite,
    private val onSuccess: () -> Unit,
    private val errorState: androidx.compose.runtime.MutableState<String?>,
    private val isLoading: androidx.compose.runtime.MutableState<Boolean>
) {
    suspend fun run() {
        try {
            // reservationId is passed as organizationId and destinationId as eventId.
            application.repository.updateReservationDestination(
                organizationId = reservationId,
                eventId = destinationId,
                write = destination
            )
            onSuccess()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // errorState is written only here, so an earlier message is not cleared by a later
            // success unless onSuccess does that.
            errorState.value = extractErrorMessage(error, "Cílovou zastávku se nepodařilo uložit.", null)
        } finally {
            // This only resets the flag, and raising it is left to the caller.
            isLoading.value = false
        }
    }
}
