/*
 * Describes one public interest record read by Gson, which maps its snake_case JSON keys onto
 * camelCase properties.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Status comes as a raw value plus a display label, and createdAt stays an unparsed string.
 */
data class PublicInterestSummaryDto(
    val id: String,
    val kind: String,
    @SerializedName("event_id")
    val eventId: String,
    @SerializedName("event_title")
    val eventTitle: String,
    val organization: String,
    @SerializedName("ride_id")
    val rideId: Long?,
    val message: String,
    val status: String,
    @SerializedName("status_label")
    val statusLabel: String,
    @SerializedName("can_withdraw")
    val canWithdraw: Boolean,
    @SerializedName("created_at")
    val createdAt: String,
)
