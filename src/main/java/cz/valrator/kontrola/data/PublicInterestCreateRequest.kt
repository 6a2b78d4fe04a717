/*
 * Holds the body of a public interest submission, which Gson serializes.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * The annotated properties are written under snake_case JSON keys, and rideId may be null.
 */
data class PublicInterestCreateRequest(
    @SerializedName("event_slug")
    val eventSlug: String,
    @SerializedName("ride_id")
    val rideId: Long?,
    val name: String,
    val email: String,
    val phone: String,
    val message: String,
    @SerializedName("privacy_consent")
    val privacyConsent: Boolean,
)
