/*
 * Display fields for a resolved booking, where only the receipt number may be null.
 */
package cz.valrator.kontrola.data

data class SegmentTerminalResolutionSummary(
    val eventName: String,
    val routeLabel: String,
    val departureAt: String,
    val totalCzk: String,
    val state: String,
    val receiptNumber: String?
)
