/*
 * Reads the per-scan results as one list under the results key.
 */
package cz.valrator.kontrola.data

data class SyncResponse(
    val results: List<ScanResult>
)
