/*
 * Body for a segment mutation call: operationId is required, capabilities default to a single
 * seat-reservation entry, and every other field is optional and null by default.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SegmentMutationRequest(
    @b_2("operation_id") val operationId: String,
    val capabilities: List<String> = listOf("segment_seat_reservations_v1"),
    val action: String? = null,
    @b_2("expected_version") val expectedVersion: Int? = null,
    @b_2("fare_payload") val farePayload: SegmentFareRequest? = null,
    val selection: SegmentSelectionRequest? = null,
    val reservation: SegmentReservationRequest? = null,
    @b_2("ticket_answers") val ticketAnswers: List<TicketAnswerDto>? = null
)
