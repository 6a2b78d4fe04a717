/*
 * Body of a reservation-creation request, serialized by Gson with snake_case keys taken from
 * SerializedName. The request token, surname, phone, customer note and privacy consent have no
 * defaults and must be passed. Selections, quantities and answers default to null, and Gson leaves
 * null fields out of the JSON by default.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Consent flags default to false and version strings to empty, and since they are non-null, a
 * caller that leaves them unset still sends false or an empty string.
 */
data class PublicReservationCreateRequest(
    @SerializedName("request_token") val requestToken: String,
    @SerializedName("ride_id") val rideId: Long? = null,
    @SerializedName("ride_selections") val rideSelections: List<PublicReservationRideSelectionRequest>? = null,
    val quantities: Map<String, Int>? = null,
    @SerializedName("fare_payload") val farePayload: FarePreviewRequest? = null,
    @SerializedName("seat_keys") val seatKeys: List<String>? = null,
    @SerializedName("return_seat_keys") val returnSeatKeys: Map<String, List<String>>? = null,
    val surname: String,
    val phone: String,
    @SerializedName("customer_note") val customerNote: String,
    @SerializedName("privacy_consent") val privacyConsent: Boolean,
    @SerializedName("cancellation_consent") val cancellationConsent: Boolean = false,
    @SerializedName("terms_consent") val termsConsent: Boolean = false,
    @SerializedName("conditions_version") val conditionsVersion: String = "",
    @SerializedName("marketing_email_opt_in") val marketingEmailOptIn: Boolean = false,
    @SerializedName("marketing_sms_opt_in") val marketingSmsOptIn: Boolean = false,
    @SerializedName("marketing_consent_version") val marketingConsentVersion: String = "",
    @SerializedName("boarding_key") val boardingKey: String? = null,
    @SerializedName("ticket_answers") val ticketAnswers: List<TicketAnswerDto>? = null
)
