/*
 * Holds one queue entry for a ride, with two derived properties that choose what to show: a status
 * label and a linked reservation id. The linked id is null when the offer, its reservation id or
 * the reservation URL is missing, or when the URL is blank.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Only the first nine fields have no defaults, so every other field may be left out and then stays
 * null.
 */
data class CapacityQueueEntry(
    val id: String,
    @b_2("ride_id") val rideId: Long,
    val surname: String,
    val email: String,
    val phone: String,
    val people: Int,
    @b_2("offered_seats") val offeredSeats: Int? = null,
    @b_2("status_label") val statusLabel: String,
    @b_2("can_withdraw") val canWithdraw: Boolean,
    val offer: CapacityQueueOffer? = null,
    val places: Int? = null,
    val note: String? = null,
    @b_2("ride_label") val rideLabel: String? = null,
    @b_2("starts_at") val startsAt: String? = null,
    @b_2("route_label") val routeLabel: String? = null,
    @b_2("effective_status") val effectiveStatus: String? = null,
    @b_2("effective_status_label") val effectiveStatusLabel: String? = null,
    @b_2("reservation_url") val reservationUrl: String? = null,
    @b_2("can_offer") val canOffer: Boolean? = null,
    @b_2("can_email") val canEmail: Boolean? = null,
    @b_2("can_sms") val canSms: Boolean? = null,
    @b_2("can_review_payments") val canReviewPayments: Boolean? = null,
    @b_2("awaiting_payment_review") val awaitingPaymentReview: Boolean? = null,
    @b_2("has_incoming_email") val hasIncomingEmail: Boolean? = null,
    @b_2("review_unavailable_reason") val reviewUnavailableReason: String? = null,
    @b_2("default_offer_hours") val defaultOfferHours: Int? = null,
    @b_2("request_token") val requestToken: String? = null,
    @b_2("action_history") val actionHistory: List<CapacityQueueActionHistory>? = null,
    val operation: CapacityQueueOperation? = null,
    @b_2("message_channels") val messageChannels: List<MessageChannelOptionDto>? = null
) {
    // An effective status label that is null, empty or whitespace-only falls back to statusLabel,
    // so a blank override such as " " never hides the base label.
    val displayStatusLabel: String
        get() = effectiveStatusLabel?.takeIf { it.isNotBlank() } ?: statusLabel

    // Only offers whose reservation has a URL count as linked.
    val linkedReservationId: String?
        get() = offer?.reservationId?.takeIf { !reservationUrl.isNullOrBlank() }
}
