/*
 * Requests an event's reservation seat plan, using the event's organization id and id, with
 * seatPlanId sent as the ride id.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ReservationEventDetailDto

suspend fun fetchSeatPlan(application: M131Application, eventDetail: ReservationEventDetailDto, seatPlanId: Long) = application.repository.reservationBookingSeatPlan(
    organizationId = eventDetail.event.organizationId,
    eventId = eventDetail.event.id,
    rideId = seatPlanId
)
