/*
 * Holds a booking's status snapshot: booking id, state string, version and hold expiry, plus
 * optional hold, reservation, marketing opt-in, leg and quote details.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Fields with defaults can be left out: the nullable ones become null, and legs becomes an empty
 * list rather than null.
 */
data class SegmentBookingStatusDto(
    val schema: String,
    @b_2("booking_id") val bookingId: String,
    val state: String,
    val version: Int,
    @b_2("hold_expires_at") val holdExpiresAt: String,
    @b_2("hold_effective") val holdEffective: Boolean? = null,
    @b_2("reservation_id") val reservationId: String? = null,
    @b_2("reservation_token") val reservationToken: String? = null,
    @b_2("reservation_url") val reservationUrl: String? = null,
    @b_2("marketing_opt_in") val marketingOptIn: PublicBookingMarketingResultDto? = null,
    val legs: List<SegmentStatusLegDto> = emptyList(),
    val quote: SegmentQuoteDto? = null,
)
