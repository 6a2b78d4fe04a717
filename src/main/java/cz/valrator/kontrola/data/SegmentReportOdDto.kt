/*
 * Holds a from/to name pair for a segment report, with whole-number counts by state; queueOffer
 * defaults to 0.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SegmentReportOdDto(
    @b_2("from_name") val fromName: String,
    @b_2("to_name") val toName: String,
    val confirmed: Int,
    val held: Int,
    @b_2("payment_pending") val paymentPending: Int,
    val provisional: Int,
    val unresolved: Int,
    @b_2("queue_offer") val queueOffer: Int = 0,
)
