/*
 * Gson fills this deletion request from snake_case JSON keys; created falls back to false when the
 * JSON omits it.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PublicDeletionRequestDto(
    val id: String,
    val status: String,
    @SerializedName("status_label") val statusLabel: String,
    @SerializedName("is_closed") val isClosed: Boolean,
    @SerializedName("requested_at") val requestedAt: String,
    val created: Boolean = false,
)
