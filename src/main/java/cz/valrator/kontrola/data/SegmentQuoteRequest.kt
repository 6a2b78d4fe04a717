/*
 * Wraps a fare payload for a quote; capabilities default to one entry and the booking id to null.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SegmentQuoteRequest(
    val capabilities: List<String> = listOf("segment_seat_reservations_v1"),
    @b_2("fare_payload")
    val farePayload: SegmentFareRequest,
    @b_2("booking_id")
    val bookingId: String? = null
)
