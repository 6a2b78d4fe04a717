/*
 * Carries a booking's terminal-resolution inputs: total and observed outstanding amounts as Long
 * minor units, plus nullable provider, sale and accounting-mutation references.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject

data class SegmentTerminalResolutionSource(
    val schema: String,
    val bookingId: String,
    val organizationId: String,
    val totalMinor: Long,
    val outstandingObservedMinor: Long,
    val paymentMethod: String,
    val originalProviderReference: String?,
    val actualSaleId: String?,
    val originalAccountingMutation: JsonObject?
)
