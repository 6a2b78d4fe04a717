/*
 * Turns a managed recurring service into the write request used to save it, replacing nulls with
 * empty strings, empty lists or fixed defaults and reducing the consist and linked people to ids.
 * Route legs and their stop times are converted by nested maps, which keep their order.
 */
package app.ui2

import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import cz.valrator.kontrola.data.ManagedRecurringServiceWriteRequest
import cz.valrator.kontrola.data.ManagedRecurringRouteLegWriteRequest
import cz.valrator.kontrola.data.ManagedRecurringStopTimeWriteRequest

/**
 * Numbers 1 to 7 paired with Czech short day names, starting with Monday as 1 and ending with
 * Sunday as 7.
 */
val weekdayLabels: List<Pair<Int, String>> = listOf(1 to "Po", 2 to "Út", 3 to "St", 4 to "Čt", 5 to "Pá", 6 to "So", 7 to "Ne")

fun ManagedRecurringServiceDto.toWriteRequest(): ManagedRecurringServiceWriteRequest {
    val name = this.name ?: ""
    val validFrom = this.validFrom ?: ""
    val validUntil = this.validUntil ?: ""
    var calendarMode = this.calendarMode ?: ""
    // Null, empty or whitespace-only modes all become "rule", so a mode of "  " is sent as "rule".
    if (calendarMode.isBlank()) {
        calendarMode = "rule"
    }
    val weekdays = this.weekdays ?: emptyList()
    val exactDates = this.exactDates ?: emptyList()
    val excludeCzechHolidays = this.excludeCzechHolidays
    val consist = this.consist
    val consistId = if (consist != null) consist.id else null
    // A null list of dispatchers, inspectors or drivers is sent as an empty id list, not null.
    val dispatchers = (this.dispatchers ?: emptyList()).map { it.id }
    val inspectors = (this.inspectors ?: emptyList()).map { it.id }
    val drivers = (this.drivers ?: emptyList()).map { it.id }
    val reservationCapacity = this.reservationCapacity
    val maxTicketsPerReservation = this.maxTicketsPerReservation
    val reservationsOpen = this.reservationsOpen
    val occurrencesPublished = this.occurrencesPublished
    val ticketValidFromOffsetMinutes = this.ticketValidFromOffsetMinutes
    val ticketValidUntilOffsetMinutes = this.ticketValidUntilOffsetMinutes
    val routeLegs = (this.routeLegs ?: emptyList()).map { leg ->
        val stopTimes = (leg.stopTimes ?: emptyList()).map { stop ->
            var serviceType = stop.serviceType ?: ""
            // A blank or null stop service type defaults to "stop"; a null note becomes an empty
            // string.
            if (serviceType.isBlank()) {
                serviceType = "stop"
            }
            ManagedRecurringStopTimeWriteRequest(stop.id, stop.position, stop.stopId, stop.arrivalTime, stop.arrivalDayOffset, stop.departureTime, stop.departureDayOffset, serviceType, stop.note ?: "")
        }
        // Null route id, label and train number become empty strings, while ids, positions, times,
        // offsets and flags pass through unchanged, null included.
        ManagedRecurringRouteLegWriteRequest(leg.id, leg.routeId ?: "", leg.label ?: "", leg.trainNumber ?: "", leg.isDestination, stopTimes)
    }
    return ManagedRecurringServiceWriteRequest(name, validFrom, validUntil, calendarMode, weekdays, exactDates, excludeCzechHolidays, consistId, dispatchers, inspectors, drivers, reservationCapacity, maxTicketsPerReservation, reservationsOpen, occurrencesPublished, ticketValidFromOffsetMinutes, ticketValidUntilOffsetMinutes, routeLegs)
}
