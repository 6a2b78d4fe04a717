/*
 * Loads the composition check for one ride of an event after a short pause. It writes the result,
 * or a readable error message, into the given Compose states.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CreationEventFormDto
import cz.valrator.kontrola.data.ManagedEventRideDto
import cz.valrator.kontrola.data.ManagedRideUpdateRequest
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

class RideCompositionLoader(
    private val application: M131Application,
    private val eventId: String,
    private val rideKey: String,
    private val rideDto: ManagedEventRideDto?,
    private val request: ManagedRideUpdateRequest,
    private val resultState: MutableState<CreationEventFormDto?>,
    private val errorState: MutableState<String?>
) {
    suspend fun run() {
        // Both states are cleared first, so a stale result or error is not shown while the new
        // request runs.
        resultState.value = null
        errorState.value = null
        // If the coroutine is cancelled during this 650 ms wait, no request is sent.
        delay(650L)
        try {
            resultState.value =
                application.repository.creation.rideComposition(eventId, rideKey, rideDto?.id, request)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // When localizedMessage is null, only the fixed prefix remains.
            errorState.value = "Kontrola sestavení není dostupná. ${error.localizedMessage.orEmpty()}"
        }
    }
}
