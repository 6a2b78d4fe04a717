/*
 * Records one scan locally; unless given otherwise, a new record starts unsynced, with no server
 * result and no acknowledged conflict.
 */
package cz.valrator.kontrola.data

data class PendingCheckIn(
    val id: String,
    val deviceId: String,
    val eventId: String,
    val ticketId: String?,
    val code: String,
    val scannedAt: String,
    val synced: Boolean = false,
    val serverResult: String? = null,
    val conflictAcknowledged: Boolean = false,
)
