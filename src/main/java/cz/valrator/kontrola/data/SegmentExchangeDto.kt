/*
 * Holds one segment exchange as plain immutable values: identifiers of the source and replacement
 * bookings and reservations, money amounts as Long, top-up and refund status, action strings, an
 * offline notice and ticket links. The departure time stays a String and is never parsed here.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Only replacementReservationId may be null, so every other field must be supplied; being a data
 * class gives equality and copy over all nineteen properties.
 */
data class SegmentExchangeDto(
    val schema: String,
    @b_2("exchange_id") val exchangeId: String,
    val state: String,
    @b_2("source_booking_id") val sourceBookingId: String,
    @b_2("replacement_booking_id") val replacementBookingId: String,
    @b_2("source_reservation_id") val sourceReservationId: String,
    @b_2("replacement_reservation_id") val replacementReservationId: String?,
    @b_2("source_departure_at") val sourceDepartureAt: String,
    @b_2("original_minor") val originalMinor: Long,
    @b_2("replacement_minor") val replacementMinor: Long,
    @b_2("topup_minor") val topupMinor: Long,
    @b_2("topup_received") val topupReceived: Boolean,
    @b_2("refund_minor") val refundMinor: Long,
    @b_2("refund_state") val refundState: String,
    @b_2("money_method") val moneyMethod: String,
    val actions: List<String>,
    @b_2("undelivered_offline_use_unknown") val undeliveredOfflineUseUnknown: Boolean,
    @b_2("offline_notice") val offlineNotice: String,
    @b_2("ticket_links") val ticketLinks: List<SegmentExchangeTicketLinkDto>
)
