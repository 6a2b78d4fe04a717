/*
 * Carries one train location session with its ride, device, start and end times, activity flag and
 * sharing window, all timestamps held as strings.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Only endedAt and lastSampleAt may be null, and serverNow alone has a default.
 */
data class TrainLocationSessionDto(
    val id: String,
    @b_2("ride_id") val rideId: Long,
    @b_2("device_id") val deviceId: String,
    @b_2("started_at") val startedAt: String,
    @b_2("ended_at") val endedAt: String?,
    @b_2("end_reason") val endReason: String,
    @b_2("last_sample_at") val lastSampleAt: String?,
    @b_2("is_active") val isActive: Boolean,
    @b_2("sharing_allowed_from") val sharingAllowedFrom: String,
    @b_2("sharing_allowed_until") val sharingAllowedUntil: String,
    @b_2("server_now") val serverNow: String = ""
)
