/*
 * Sends every scan in one list under the scans key.
 */
package cz.valrator.kontrola.data

data class SyncRequest(
    val scans: List<SyncScanRequest>
)
