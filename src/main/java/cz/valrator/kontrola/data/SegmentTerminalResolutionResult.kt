/*
 * Command reply; command requires one resolved object naming the requested booking.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject

data class SegmentTerminalResolutionResult(
    val booking: SegmentBookingStatusDto?,
    val terminalMoneyResolved: JsonObject?,
    val terminalFulfillmentResolved: JsonObject?,
)
