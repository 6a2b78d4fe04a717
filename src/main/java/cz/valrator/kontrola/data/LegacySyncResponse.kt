/*
 * Lists the scan results, each carrying the id of its scan.
 */
package cz.valrator.kontrola.data

data class LegacySyncResponse(
    val results: List<LegacyScanResult>,
)
