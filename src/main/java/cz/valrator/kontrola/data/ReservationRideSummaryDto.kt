/*
 * Holds one ride's reservation summary as immutable values: timing, route, seat counts and status,
 * plus ticket types, fare, capacity breakdown and per-edge availability that default to empty or
 * null.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Each count is stored as given; nothing here checks that remaining equals capacity minus
 * reserved.
 */
data class ReservationRideSummaryDto(
    val id: Long,
    @b_2("starts_at") val startsAt: String,
    @b_2("ends_at") val endsAt: String,
    val route: String,
    @b_2("active_reservation_count") val activeReservationCount: Int,
    val capacity: Int,
    val reserved: Int,
    val remaining: Int,
    val status: String,
    @b_2("status_label") val statusLabel: String,
    @b_2("ticket_types") val ticketTypes: List<ReservationTicketTypeChoiceDto> = emptyList(),
    val fare: PublicFareCatalogDto? = null,
    @b_2("capacity_breakdown") val capacityBreakdown: ReservationCapacityBreakdownDto? = null,
    @b_2("segment_edge_availability") val segmentEdgeAvailability: List<SegmentEdgeAvailabilityDto>? = null,
)
