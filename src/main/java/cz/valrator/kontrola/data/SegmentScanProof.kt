/*
 * Carries the record of one segment scan, with Gson mapping each camelCase property to the
 * snake_case JSON key named in its SerializedName annotation.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * At construction only schema has a default, so every other property must be supplied, and
 * entitlementId is the only one allowed to be null.
 */
data class SegmentScanProof(
    val schema: String = "M131SegmentScanV1",
    @SerializedName("snapshot_id") val snapshotId: String,
    @SerializedName("snapshot_revision") val snapshotRevision: Long,
    @SerializedName("snapshot_generated_at") val snapshotGeneratedAt: String,
    @SerializedName("ticket_id") val ticketId: String,
    @SerializedName("leg_id") val legId: String,
    val direction: String,
    @SerializedName("entitlement_id") val entitlementId: String?,
    @SerializedName("local_result") val localResult: String,
)
