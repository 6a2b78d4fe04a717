/*
 * Gson-mapped sharing status: the active session or null, the allowed sharing window as raw
 * strings, and server time, which defaults to empty.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class TrainLocationSharingStatusDto(
    @SerializedName("active_session") val activeSession: TrainLocationSessionDto?,
    @SerializedName("sharing_allowed_from") val sharingAllowedFrom: String,
    @SerializedName("sharing_allowed_until") val sharingAllowedUntil: String,
    @SerializedName("server_now") val serverNow: String = "",
)
