/*
 * Holds one queue offer as Gson maps it from JSON: each @SerializedName gives the snake_case key
 * for a camelCase property, and the other fields use their own names as keys.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Only the first six properties are non-nullable; the quote, selection, seat plans, owner token,
 * reservation form, note and review are optional parts of an offer.
 */
data class SegmentQueueOfferDto(
  val schema: String,
  @SerializedName("offer_id") val offerId: String,
  val version: Int,
  val status: String,
  val active: Boolean,
  @SerializedName("expires_at") val expiresAt: String,
  @SerializedName("awaiting_payment_review") val awaitingPaymentReview: Boolean = false,
  val quote: SegmentQuoteDto? = null,
  @SerializedName("quote_fingerprint") val quoteFingerprint: String? = null,
  val selection: SegmentSelectionRequest? = null,
  @SerializedName("seat_plans") val seatPlans: Map<String, SegmentSeatPlanDto> = emptyMap(),
  @SerializedName("owner_token") val ownerToken: String? = null,
  @SerializedName("reservation_form") val reservationForm: SegmentReservationFormDto? = null,
  @SerializedName("identity_note") val identityNote: String? = null,
  val review: SegmentQueueReviewDto? = null,
)
