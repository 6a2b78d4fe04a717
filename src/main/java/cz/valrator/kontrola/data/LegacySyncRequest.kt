/*
 * Batches scan requests so several check-ins travel in one request.
 */
package cz.valrator.kontrola.data

data class LegacySyncRequest(
    val checkins: List<LegacyScanRequest>,
)
