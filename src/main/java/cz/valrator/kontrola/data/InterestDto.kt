/*
 * Carries one interest record for an event: contact details, a status code with its label, and
 * timestamps kept as plain strings.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Only rideId and rideStartsAt are nullable, so a record may have no ride attached, while every
 * other field is declared non-null.
 */
data class InterestDto(
    val id: String,
    @SerializedName("event_id") val eventId: String,
    @SerializedName("event_title") val eventTitle: String,
    @SerializedName("ride_id") val rideId: Long?,
    @SerializedName("ride_starts_at") val rideStartsAt: String?,
    val name: String,
    val email: String,
    val phone: String,
    val message: String,
    val status: String,
    @SerializedName("status_label") val statusLabel: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
)
