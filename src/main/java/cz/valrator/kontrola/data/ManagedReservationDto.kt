/*
 * Holds one managed reservation as Gson reads it from the server's snake_case JSON, mapping each
 * key to a Kotlin property through @SerializedName. The constructor takes the raw values, and the
 * computed properties at the end turn a few optional values into the form callers read. Three
 * capacity fields are kept private and nullable, and their public getters supply a fallback
 * whenever the stored value is null.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * The can_* flags come from the server and are only read here. The four nullable Boolean flags
 * (canForceGuarantee, canEditNote, canCompleteRefund, canExtendPaymentDeadline) can hold null as a
 * third state, so an absent key is not the same as false. Some defaults are not zero:
 * customerRestrictionRequiredPaid is 2 and paymentWarningCancelAfterDays is 3.
 */
data class ManagedReservationDto(
    @SerializedName("capacity_guarantee") private val capacityGuaranteeValue: String? = null,
    @SerializedName("capacity_guarantee_label") private val capacityGuaranteeLabelValue: String? = null,
    @SerializedName("capacity_review_reason") private val capacityReviewReasonValue: String? = null,
    @SerializedName("capacity_offer_expires_at") val capacityOfferExpiresAt: String? = null,
    val id: String,
    @SerializedName("ride_id") val rideId: Long,
    val surname: String,
    val email: String,
    val phone: String,
    val status: String,
    @SerializedName("status_label") val statusLabel: String,
    @SerializedName("starts_at") val startsAt: String,
    val route: String,
    val note: String,
    @SerializedName("customer_note") val customerNote: String,
    @SerializedName("payment_required_by_blacklist")
    val paymentRequiredByBlacklist: Boolean = false,
    @SerializedName("customer_restriction_active")
    val customerRestrictionActive: Boolean = false,
    @SerializedName("customer_restriction_reason")
    val customerRestrictionReason: String = "",
    @SerializedName("customer_restriction_paid_streak")
    val customerRestrictionPaidStreak: Int = 0,
    @SerializedName("customer_restriction_required_paid")
    val customerRestrictionRequiredPaid: Int = 2,
    @SerializedName("sms_history") val smsHistory: List<ReservationSmsDto>? = null,
    @SerializedName("age_days") val ageDays: Int = 0,
    @SerializedName("age_tone") val ageTone: String? = null,
    @SerializedName("age_label") val ageLabel: String? = null,
    val items: List<ManagedReservationItemDto> = emptyList(),
    @SerializedName("fare_selection_locked") val fareSelectionLocked: Boolean = false,
    @SerializedName("ticket_quantity_revision") val ticketQuantityRevision: String? = null,
    @SerializedName("total_tickets") val totalTickets: Int,
    @SerializedName("total_amount_czk") val totalAmountCzk: String,
    @SerializedName("payment_received_at") val paymentReceivedAt: String?,
    @SerializedName("tickets_sent_at") val ticketsSentAt: String?,
    @SerializedName("welcome_sent_at") val welcomeSentAt: String?,
    @SerializedName("backup_codes") val backupCodes: List<String> = emptyList(),
    @SerializedName("can_mark_paid") val canMarkPaid: Boolean,
    @SerializedName("can_restore_guarantee") val canRestoreGuarantee: Boolean = false,
    @SerializedName("can_force_guarantee") val canForceGuarantee: Boolean? = null,
    @SerializedName("force_seat_warning") val forceSeatWarning: String? = null,
    @SerializedName("can_remove_payment") val canRemovePayment: Boolean,
    @SerializedName("can_send_tickets") val canSendTickets: Boolean,
    @SerializedName("can_edit") val canEdit: Boolean = false,
    @SerializedName("can_edit_note") val canEditNote: Boolean? = null,
    @SerializedName("can_cancel") val canCancel: Boolean = false,
    @SerializedName("can_send_welcome") val canSendWelcome: Boolean = false,
    @SerializedName("created_at") val createdAt: String,
    val refund: ReservationRefundDto? = null,
    @SerializedName("refund_quote") val refundQuote: RefundQuoteDto? = null,
    @SerializedName("can_complete_refund") val canCompleteRefund: Boolean? = null,
    @SerializedName("booking_conditions") val bookingConditions: BookingConditionsDto? = null,
    @SerializedName("latest_email") val latestEmail: ReservationLatestEmailDto? = null,
    @SerializedName("email_count") val emailCount: Int = 0,
    @SerializedName("can_warn_unpaid") val canWarnUnpaid: Boolean = false,
    @SerializedName("can_send_cancellation_notice") val canSendCancellationNotice: Boolean = false,
    @SerializedName("manual_payment_cancel_at") val manualPaymentCancelAt: String? = null,
    @SerializedName("payment_cancel_at") val paymentCancelAt: String? = null,
    @SerializedName("can_extend_payment_deadline") val canExtendPaymentDeadline: Boolean? = null,
    @SerializedName("payment_warning_cancel_after_days")
    val paymentWarningCancelAfterDays: Int = 3,
    @SerializedName("incoming_email_count")
    val incomingEmailCount: Int = 0,
    @SerializedName("incoming_email_latest_at")
    val latestIncomingEmailAt: String? = null,
    @SerializedName("can_send_email")
    val canSendEmail: Boolean = false,
    @SerializedName("incoming_email_unread_count")
    val incomingEmailUnreadCount: Int? = null,
    @SerializedName("boarding_label") val boardingLabel: String? = null,
    @SerializedName("alighting_label") val alightingLabel: String? = null,
    @SerializedName("segment_booking_id") val segmentBookingId: String? = null,
    @SerializedName("free_authorized") val freeAuthorized: Boolean = false,
    @SerializedName("free_price") val freePrice: Boolean = false,
    @SerializedName("segment_journeys") val segmentJourneys: List<String> = emptyList(),
    @SerializedName("segment_passengers") val segmentPassengers: List<String> = emptyList(),
    @SerializedName("station_service") val stationService: StationServiceOfferDto? = null
) {
    // Falls back to "held" when the stored value is null. A payload with no capacity_guarantee key
    // therefore reads as "held", never as null.
    val capacityGuarantee: String
        get() = capacityGuaranteeValue ?: "held"

    // Returns an empty string instead of null, so callers can test isEmpty() without a null check.
    // A non-null label from the server is returned unchanged.
    val capacityGuaranteeLabel: String
        get() = capacityGuaranteeLabelValue ?: ""

    // Uses the same rule as the label above: a null reason becomes "" and any server value passes
    // through unchanged.
    val capacityReviewReason: String
        get() = capacityReviewReasonValue ?: ""

    // The elvis operator falls back only on null, never on zero. With incoming_email_count 4 and
    // no unread key, the result is 4. With an unread count of 0, the result stays 0.
    val effectiveIncomingEmailUnreadCount: Int
        get() = incomingEmailUnreadCount ?: incomingEmailCount

    // payment_cancel_at wins whenever it is non-null. manual_payment_cancel_at is used only when
    // payment_cancel_at is null. When both are null, the result is null, so callers must still
    // handle a missing deadline.
    val effectivePaymentCancelAt: String?
        get() = paymentCancelAt ?: manualPaymentCancelAt
}
