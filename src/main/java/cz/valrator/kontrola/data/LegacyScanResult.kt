/*
 * Pairs a scan id with the result string given for it.
 */
package cz.valrator.kontrola.data

data class LegacyScanResult(
    val id: String,
    val result: String,
)
