/*
 * Describes one edge of a segment report as Gson reads it: its identifier, endpoint names,
 * capacity and integer tallies of several seat states.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * The occupancy percentage arrives as a string, not a number, and may be null; the last three
 * tallies default to zero when the class is built in Kotlin without them.
 */
data class SegmentReportEdgeDto(
    @SerializedName("edge_id") val edgeId: String,
    @SerializedName("from_name") val fromName: String,
    @SerializedName("to_name") val toName: String,
    val capacity: Int,
    val blocked: Int,
    val confirmed: Int,
    val held: Int,
    @SerializedName("payment_pending") val paymentPending: Int,
    val unresolved: Int,
    @SerializedName("paid_confirmed") val paidConfirmed: Int,
    val free: Int,
    @SerializedName("occupancy_percent") val occupancyPercent: String? = null,
    @SerializedName("operator_block") val operatorBlock: Int = 0,
    @SerializedName("queue_offer") val queueOffer: Int = 0,
    @SerializedName("physical_non_saleable") val physicalNonSaleable: Int = 0
)
