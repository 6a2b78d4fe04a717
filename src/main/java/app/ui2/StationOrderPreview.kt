package app.ui2

import cz.valrator.kontrola.data.BookingConditionsDto

/**
 * Snapshot of a station order with its price in CZK as a string.
 */
internal data class StationOrderPreview(
    val selection: List<String>,
    val version: Int,
    val totalCzk: String,
    val questions: List<String>,
    val conditions: BookingConditionsDto
)
