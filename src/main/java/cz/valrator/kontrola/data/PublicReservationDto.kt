/*
 * Holds one public reservation with its event, ride, journey, pricing, seats, tickets and optional
 * refund, booking-condition and station-service details. Three capacity fields come in as private
 * nullable values and are read only through non-null getters below. Omitted lists default to
 * empty, optional objects to null and the journey position to 0, while fields without defaults
 * must always be supplied.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Generated equality and copy use the private constructor values, not the getters, so an instance
 * built with a null guarantee differs from one built with "held" even though both read
 * capacityGuarantee as "held".
 */
data class PublicReservationDto(
    @b_2("capacity_guarantee") private val capacityGuaranteeValue: String? = null,
    @b_2("capacity_guarantee_label") private val capacityGuaranteeLabelValue: String? = null,
    @b_2("capacity_review_reason") private val capacityReviewReasonValue: String? = null,
    @b_2("capacity_offer_expires_at") val capacityOfferExpiresAt: String? = null,
    val id: String,
    @b_2("event_id") val eventId: String,
    @b_2("event_title") val eventTitle: String,
    val organization: String,
    @b_2("ride_id") val rideId: Long,
    @b_2("journey_id") val journeyId: String? = null,
    @b_2("journey_position") val journeyPosition: Int = 0,
    @b_2("journey_rides") val journeyRides: List<PublicReservationJourneyRideDto> = emptyList(),
    @b_2("starts_at") val startsAt: String,
    @b_2("ends_at") val endsAt: String,
    val route: String,
    val status: String,
    @b_2("status_label") val statusLabel: String,
    val surname: String,
    val phone: String,
    @b_2("customer_note") val customerNote: String,
    @b_2("payment_required_by_blacklist") val paymentRequiredByBlacklist: Boolean = false,
    @b_2("total_tickets") val totalTickets: Int,
    @b_2("total_amount_czk") val totalAmountCzk: String,
    val items: List<PublicReservationItemDto> = emptyList(),
    val seats: List<PublicReservationSeatDto> = emptyList(),
    @b_2("can_cancel") val canCancel: Boolean,
    @b_2("tickets_ready") val ticketsReady: Boolean,
    val tickets: List<PublicIssuedTicketDto> = emptyList(),
    @b_2("ticket_package_url") val ticketPackageUrl: String?,
    @b_2("detail_url") val detailUrl: String?,
    @b_2("created_at") val createdAt: String,
    @b_2("booking_conditions") val bookingConditions: BookingConditionsDto? = null,
    @b_2("refund_quote") val refundQuote: RefundQuoteDto? = null,
    val refund: ReservationRefundDto? = null,
    @b_2("marketing_opt_in") val marketingOptIn: PublicBookingMarketingResultDto? = null,
    @b_2("boarding_label") val boardingLabel: String? = null,
    @b_2("alighting_label") val alightingLabel: String? = null,
    @b_2("edit_path") val editPath: String? = null,
    @b_2("station_service") val stationService: StationServiceOfferDto? = null,
) {
    // Missing capacity values from the server fall back to these defaults.
    val capacityGuarantee: String
        get() = capacityGuaranteeValue ?: "held"

    // An absent label reads as an empty string, so a null label and an explicit "" look the same
    // here.
    val capacityGuaranteeLabel: String
        get() = capacityGuaranteeLabelValue ?: ""

    // Like the label, a missing review reason becomes "", so an empty check covers both cases.
    val capacityReviewReason: String
        get() = capacityReviewReasonValue ?: ""
}
