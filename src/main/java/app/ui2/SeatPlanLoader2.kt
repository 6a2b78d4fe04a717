/*
 * For each ride, loads seat-plan availability once and caches it. Per-ride error messages are kept
 * in a separate map. Afterwards, the seats already selected for each ride are rechecked against
 * its plan with assignSeats.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.PublicRideSeatPlanAvailabilityDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

internal suspend fun loadSeatPlans(
    ridesById: Map<Long, List<*>>,
    fetchAvailability: suspend (Long) -> PublicRideSeatPlanAvailabilityDto,
    availabilityByRide: MutableState<Map<Long, PublicRideSeatPlanAvailabilityDto>>,
    availabilityState: MutableState<Map<Long, String>>,
    selectedSeatsState: MutableState<Map<Long, Set<String>>>,
    selectedSeats: Set<String>
) {
    ridesById.forEach { (rideId, routeList) ->
        if (!availabilityByRide.value.containsKey(rideId)) try {
            // Stops before any state is written if the coroutine was cancelled while the fetch
            // ran.
            val availability = fetchAvailability(rideId); currentCoroutineContext().ensureActive()
            if (availability.rideId != rideId) throw IllegalArgumentException("Plánek neodpovídá vybrané jízdě.")
            // A successful load removes any earlier error stored for this ride.
            availabilityByRide.value = availabilityByRide.value + (rideId to availability); availabilityState.value = availabilityState.value - rideId
        } catch (cause: CancellationException) { throw cause } catch (cause: Exception) { currentCoroutineContext().ensureActive(); availabilityState.value = availabilityState.value + (rideId to cause.userMessage("Plánek míst se nepodařilo načíst.", null)) }
        // Seats are kept one at a time. Each seat is added only if assignSeats accepts the seats
        // kept so far plus that seat. For example, with {A1, A2} selected and A2 rejected, the
        // result is {A1}.
        availabilityByRide.value[rideId]?.seatPlan?.let { plan -> val valid = buildSet { (selectedSeatsState.value[rideId].orEmpty()).forEach { seat -> if (assignSeats(plan, this + seat, routeList, selectedSeats, false) != null) add(seat) } }; selectedSeatsState.value = selectedSeatsState.value + (rideId to valid) }
    }
}
