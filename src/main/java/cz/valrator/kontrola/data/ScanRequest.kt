/*
 * Holds one scanned code with its device, scan time string and offline flag, plus an optional
 * ride, product rule, validation target and segment proof.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Every nullable field defaults to null, so callers can leave it out.
 */
data class ScanRequest(
    val id: String,
    @b_2("device_id") val deviceId: String,
    @b_2("ride_id") val rideId: Long? = null,
    @b_2("product_rule_id") val productRuleId: String? = null,
    val code: String,
    @b_2("scanned_at") val scannedAt: String,
    @b_2("was_offline") val wasOffline: Boolean,
    @b_2("validation_target_id") val validationTargetId: String? = null,
    @b_2("segment_scan") val segmentScan: SegmentScanProof? = null
)
