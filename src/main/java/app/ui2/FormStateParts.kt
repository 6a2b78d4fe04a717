package app.ui2

import cz.valrator.kontrola.data.TicketInventoryPageDto
import cz.valrator.kontrola.data.TicketWorkshopEventDto

// The names FormStateUpdater2 sets, written from its cases: a ride template's draft, the workshop's
// opened event (with its inventory page once loaded) and a selection in the workshop.

/** A ride's ticket template draft: its ride fields and its one target (an event, a regular service or a ride). */
data class TemplateDraft(
    val wheelchairTicketEligible: Boolean = false,
    val serviceUnavailable: Boolean = false,
    val publishToBooking: Boolean = false,
    val costCzk: String = "",
    val oneWayPriceCzk: Double = 0.0,
    val departureStationName: String = "",
    val regularService: Boolean = false,
    val forEventId: String? = null,
    val forRegularServiceId: String? = null,
    val forRideId: Long? = null,
)

/** The workshop's opened event and its inventory page (null until loaded). */
data class WorkshopHolder(val event: TicketWorkshopEventDto, val page: TicketInventoryPageDto?)

/** A selection in the workshop (the value FormStateUpdater2 case 14 keeps). */
class WorkshopSelection
