package app.ui2

/** An event of the reservation event list, under the name the event list uses. */
typealias EventState = cz.valrator.kontrola.data.ReservationEventSummaryDto
