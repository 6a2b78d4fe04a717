/*
 * Deletes a managed ride on the server and, on success, mirrors the deletion in local state: the
 * ride leaves its event, the selection is cleared, the server's message is shown, and the done
 * counter rises so that observers can react.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.ManagedEventRideDto
import cz.valrator.kontrola.data.OrganizationEntity

internal suspend fun removeRideAction(
    application: M131Application,
    entity: OrganizationEntity,
    eventRef: RideEditorTarget,
    ride: ManagedEventRideDto,
    events: MutableState<List<ManagedEventDto>>,
    rideSelection: MutableState<ManagedEventRideDto?>,
    messageState: MutableState<String?>,
    onDone: MutableState<Int>,
    errorState: MutableState<String?>,
    busyState: MutableState<Boolean>
) {
    runCatching {
        application.repository.deleteManagedRide(entity.id, eventRef.eventId, ride.id)
    }.onSuccess {
        events.value = events.value.map { managedEvent ->
            if (managedEvent.id != eventRef.eventId) managedEvent else {
                val nextRides = managedEvent.rides.filterNot { rideItem -> rideItem.id == ride.id }
                // The count drops by one but stays at zero or above, so 0 stays 0.
                managedEvent.copy(rides = nextRides, rideCount = (managedEvent.rideCount - 1).coerceAtLeast(0))
            }
        }
        rideSelection.value = null
        messageState.value = it.message
        onDone.value++
    }.onFailure {
        errorState.value = wrapError("Termín se nepodařilo přesunout do koše.", it)
    }
    // Busy is cleared after success and failure alike.
    busyState.value = false
}
