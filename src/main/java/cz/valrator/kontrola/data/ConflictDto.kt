/*
 * Gson mapping of one conflict record: a ticket, known by id, backup code and type, for an event
 * and optional ride, seen on a named device, with scan, receipt, first-use and acknowledgement
 * times kept as raw strings.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Only rideId, firstUsedAt, acknowledgedAt and validationTargetId are nullable, and only
 * validationTargetId has a default value.
 */
data class ConflictDto(
    val id: String,
    @SerializedName("ticket_id") val ticketId: String,
    @SerializedName("backup_code") val backupCode: String,
    @SerializedName("ticket_type") val ticketType: String,
    @SerializedName("event_id") val eventId: String,
    @SerializedName("event_title") val eventTitle: String,
    @SerializedName("ride_id") val rideId: Long?,
    @SerializedName("device_name") val deviceName: String,
    @SerializedName("scanned_at") val scannedAt: String,
    @SerializedName("received_at") val receivedAt: String,
    @SerializedName("first_used_at") val firstUsedAt: String?,
    @SerializedName("acknowledged_at") val acknowledgedAt: String?,
    @SerializedName("validation_target_id") val validationTargetId: String? = null
)
