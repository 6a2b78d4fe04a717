/*
 * Describes one scanned code, with its device, ride, time, offline flag and mode, for Gson
 * serialization under snake_case keys.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * The validation target and segment proof default to null, so callers may leave them out.
 */
data class SyncScanRequest(
    val id: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("ride_id")
    val rideId: Long,
    val code: String,
    @SerializedName("scanned_at")
    val scannedAt: String,
    @SerializedName("was_offline")
    val wasOffline: Boolean,
    val mode: String,
    @SerializedName("validation_target_id")
    val validationTargetId: String? = null,
    @SerializedName("segment_scan")
    val segmentScan: SegmentScanProof? = null
)
