/*
 * Saves a ride from the editor through the repository and then updates screen state. When the
 * target holds a ride, updateManagedRide gets its id and the booking status wire name; otherwise
 * createManagedRide is used. On success the returned event replaces its match in eventsState, the
 * selection is cleared, the response message is stored and the refresh key is renewed. On failure
 * errorState receives a wrapped fixed message. savingState is set to false after either outcome.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.ManagedRideUpdateRequest
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

class SaveRideUpdateJob(
    private val rideEditorTarget: RideEditorTarget,
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val request: ManagedRideUpdateRequest,
    private val bookingInfo: ReservationStatus,
    private val eventsState: MutableState<List<ManagedEventDto>>,
    private val selectedEventState: MutableState<String?>,
    private val messageState: MutableState<String?>,
    private val refreshAction: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val savingState: MutableState<Boolean>
)  {
    suspend operator fun invoke(scope: CoroutineScope) {
        // An existing ride is updated first; when that yields nothing, the ride is created instead.
        val response = runCatching {
            // runCatching turns a throw from either repository call into a failed result, so such
            // errors end in errorState rather than propagating from these calls.
            rideEditorTarget.ride?.let { targetRide ->
                application.repository.updateManagedRide(
                    organization.id,
                    rideEditorTarget.eventId,
                    targetRide.id,
                    bookingInfo.wireName,
                    request
                )
            } ?: application.repository.createManagedRide(
                organization.id,
                rideEditorTarget.eventId,
                request
            )
        }
        if (response.isSuccess) {
            val updatedResponse = response.getOrThrow()
            // Only an event with the same id is swapped: [A, B] with a returned B' becomes [A,
            // B'], and a returned event matching no id leaves the list unchanged.
            eventsState.value = eventsState.value.map { event ->
                if (event.id == updatedResponse.event.id) updatedResponse.event else event
            }
            selectedEventState.value = null
            messageState.value = updatedResponse.message
            triggerRefresh(refreshAction)
        }
        response.onFailure { throwable ->
            errorState.value = wrapError("Termín se nepodařilo uložit.", throwable)
        }
        // Reached after either branch, so the saving flag drops whether the save worked or not.
        savingState.value = false
    }
}

/** Asks the screen to reload by giving the refresh key a new value. */
private fun triggerRefresh(refreshKey: MutableState<String?>) {
    refreshKey.value = java.util.UUID.randomUUID().toString()
}
