/*
 * Carries one event's reservation overview; as a data class, it compares by value and supports
 * copy.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Rides default to an empty list, and summary and searchMatchCount default to null, so callers may
 * omit these three.
 */
data class ReservationEventSummaryDto(
    val id: String,
    @b_2("organization_id") val organizationId: String,
    @b_2("organization_name") val organizationName: String,
    val title: String,
    @b_2("starts_at") val startsAt: String,
    @b_2("reservations_enabled") val reservationsEnabled: Boolean,
    @b_2("reservation_count") val reservationCount: Int,
    @b_2("unpaid_count") val unpaidCount: Int,
    val rides: List<ReservationRideSummaryDto> = emptyList(),
    val summary: ReservationTotalsDto? = null,
    @b_2("search_match_count") val searchMatchCount: Int? = null,
)
