/*
 * Holds one ride of a managed event as a single immutable value: its times and ticket validity as
 * strings, route and legs, consist, assigned people, reservation counts and availability, and
 * publication state. Properties tagged with b_2 carry a snake_case string next to the camelCase
 * name. Defaults let the series link, lock flag, legs, people lists, past-event flag, issues and
 * warning be left out.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Consist, reservationCapacity and remaining are nullable without defaults, so callers must pass
 * them even when null. Times stay unparsed strings, so nothing here checks their order.
 */
data class ManagedEventRideDto(
    val id: Long,
    @b_2("regular_service_id") val regularServiceId: String? = null,
    @b_2("service_date") val serviceDate: String? = null,
    @b_2("is_series_exception") val isSeriesException: Boolean = false,
    @b_2("sync_locked") val syncLocked: Boolean = false,
    @b_2("starts_at") val startsAt: String,
    @b_2("ends_at") val endsAt: String,
    @b_2("ticket_valid_from") val ticketValidFrom: String,
    @b_2("ticket_valid_until") val ticketValidUntil: String,
    @b_2("time_range_label") val timeRangeLabel: String,
    @b_2("duration_label") val durationLabel: String,
    @b_2("spans_multiple_days") val spansMultipleDays: Boolean,
    val route: String,
    @b_2("route_legs") val routeLegs: List<ManagedEventRouteLegDto> = emptyList(),
    val consist: ManagedEventConsistDto?,
    val dispatchers: List<ManagedEventPersonDto> = emptyList(),
    val inspectors: List<ManagedEventPersonDto> = emptyList(),
    val drivers: List<ManagedEventPersonDto> = emptyList(),
    @b_2("reservation_capacity") val reservationCapacity: Int?,
    @b_2("max_tickets_per_reservation") val maxTicketsPerReservation: Int,
    val reserved: Int,
    val remaining: Int?,
    @b_2("reservations_open") val reservationsOpen: Boolean,
    @b_2("is_manually_sold_out") val isManuallySoldOut: Boolean,
    val availability: String,
    @b_2("availability_label") val availabilityLabel: String,
    @b_2("is_published") val isPublished: Boolean,
    @b_2("show_in_past_events") val showInPastEvents: Boolean = false,
    @b_2("publication_issues") val publicationIssues: List<String> = emptyList(),
    @b_2("capacity_warning") val capacityWarning: String? = null
)
