/*
 * Holds one scanned code with its device, ride and optional ticket; sync fields default to
 * unsynced, no server result or conflict, and empty JSON strings.
 */
package cz.valrator.kontrola.data

data class PendingScan(
    val id: String,
    val deviceId: String,
    val rideId: Long,
    val ticketId: String?,
    val code: String,
    val scannedAt: String,
    val mode: String,
    val validationTargetId: String? = null,
    val synced: Boolean = false,
    val serverResult: String? = null,
    val conflictAcknowledged: Boolean = false,
    val segmentScanJson: String = "",
    val serverEvidenceJson: String = "",
    val serverConflict: Boolean = false,
)
