/*
 * Carries one ticket scan as JSON, with Gson writing the annotated fields under snake_case keys
 * such as device_id.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class CheckInRequest(
    val id: String,
    @SerializedName("device_id")   val deviceId: String,
    @SerializedName("event_id")    val eventId: String,
    val code: String,
    @SerializedName("scanned_at")  val scannedAt: String,
    @SerializedName("was_offline") val wasOffline: Boolean,
)
