/*
 * Holds the server's reply to a check-in, which Gson reads from JSON with snake_case keys.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Every field except id and result is nullable, so a reply that leaves out a key gives null for
 * that property.
 */
data class CheckInResult(
    val id: String,
    val result: String,
    @SerializedName("ticket_id")            val ticketId: String?,
    @SerializedName("backup_code")          val backupCode: String?,
    @SerializedName("ticket_type")          val ticketType: String?,
    @SerializedName("first_used_at")        val firstUsedAt: String?,
    @SerializedName("is_test")              val isTest: Boolean?,
    @SerializedName("event_id")             val eventId: String?,
    @SerializedName("conflict_id")          val conflictId: String?,
)
