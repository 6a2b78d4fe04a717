/*
 * Pairs a ride's numeric id with a text label; the names match the JSON keys, so no Gson mapping
 * is needed.
 */
package cz.valrator.kontrola.data

data class SegmentExchangeRideDto(
    val id: Long,
    val label: String,
)
