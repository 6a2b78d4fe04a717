/*
 * Models one train of a regular line as an immutable value: calendar, consist, staff IDs,
 * reservation settings, publish state, ticket window and ordered stops, with snake_case keys
 * passed to b_2.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Only id, position and the two effective calendar fields have no defaults. The ticket offsets
 * default to -60 and +60 minutes, a two-hour span around their reference time.
 */
data class RegularLineTrainDto(
    val id: String,
    val position: Int,
    @b_2("train_number") val trainNumber: String = "",
    val name: String = "",
    @b_2("calendar_override_id") val calendarOverrideId: String? = null,
    @b_2("effective_calendar_id") val effectiveCalendarId: String,
    @b_2("effective_calendar_name") val effectiveCalendarName: String,
    @b_2("consist_id") val consistId: String? = null,
    @b_2("consist_name") val consistName: String = "",
    @b_2("dispatcher_ids") val dispatcherIds: List<Long> = emptyList(),
    @b_2("inspector_ids") val inspectorIds: List<Long> = emptyList(),
    @b_2("driver_ids") val driverIds: List<Long> = emptyList(),
    @b_2("reservation_capacity") val reservationCapacity: Int? = null,
    @b_2("max_tickets_per_reservation") val maxTicketsPerReservation: Int = 10,
    @b_2("reservations_open") val reservationsOpen: Boolean = false,
    @b_2("is_published") val isPublished: Boolean = false,
    @b_2("ticket_valid_from_offset_minutes") val ticketValidFromOffsetMinutes: Int = -60,
    @b_2("ticket_valid_until_offset_minutes") val ticketValidUntilOffsetMinutes: Int = 60,
    val stops: List<RegularLineStopDto> = emptyList(),
)
