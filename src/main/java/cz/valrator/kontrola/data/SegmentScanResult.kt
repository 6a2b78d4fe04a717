/*
 * Describes the outcome of a segment scan next to the local result, with Gson mapping each
 * property to the snake_case JSON key given in SerializedName.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Unlike SegmentScanProof, schema has no default and must be passed in. Only entitlementId,
 * validationTargetId and exchangeId may be null, while conflictReason is a non-null String. The
 * reportedAt and receivedAt timestamps are kept as plain strings and are not parsed here.
 */
data class SegmentScanResult(
    val schema: String,
    @SerializedName("evidence_id") val evidenceId: String,
    @SerializedName("snapshot_id") val snapshotId: String,
    @SerializedName("ticket_id") val ticketId: String,
    @SerializedName("leg_id") val legId: String,
    @SerializedName("entitlement_id") val entitlementId: String?,
    @SerializedName("validation_target_id") val validationTargetId: String?,
    val mode: String,
    @SerializedName("reported_at") val reportedAt: String,
    @SerializedName("received_at") val receivedAt: String,
    val result: String,
    @SerializedName("local_result") val localResult: String,
    @SerializedName("conflict_reason") val conflictReason: String,
    @SerializedName("exchange_id") val exchangeId: String?,
    @SerializedName("durably_recorded") val durablyRecorded: Boolean,
)
