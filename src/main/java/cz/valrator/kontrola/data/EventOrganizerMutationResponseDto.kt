/*
 * Holds an organizer change reply: record id, its current version, host access URL and status.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class EventOrganizerMutationResponseDto(
    val id: String,
    @SerializedName("current_version") val currentVersion: Int,
    @SerializedName("host_access_url") val hostAccessUrl: String = "",
    val status: String = "",
)
