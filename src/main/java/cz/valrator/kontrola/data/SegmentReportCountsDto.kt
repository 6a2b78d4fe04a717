/*
 * Holds integer tallies per reservation state for a segment report, filled from JSON by Gson.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Every tally defaults to zero when built in Kotlin; two keys use snake_case JSON names.
 */
data class SegmentReportCountsDto(
    val confirmed: Int = 0,
    val held: Int = 0,
    @SerializedName("payment_pending") val paymentPending: Int = 0,
    val provisional: Int = 0,
    val unresolved: Int = 0,
    @SerializedName("queue_offer") val queueOffer: Int = 0
)
