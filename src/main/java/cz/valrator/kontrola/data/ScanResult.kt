/*
 * Holds one scan outcome as an immutable data class, bundling ticket identifiers, reservation and
 * product details, entitlement use counters and an optional nested SegmentScanResult. Being a data
 * class, it gets value-based equality and copy for free.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Only the first eleven properties, id through mode, must be passed to the constructor. All later
 * ones default to null, except entitlementCorrectionAvailable, which defaults to false. Only id,
 * result, mode and that Boolean are non-null. Each b_2 value is the snake_case form of its
 * property name; id, result and mode carry none.
 */
data class ScanResult(
    val id: String,
    val result: String,
    @b_2("ticket_id") val ticketId: String?,
    @b_2("backup_code") val backupCode: String?,
    @b_2("ticket_type") val ticketType: String?,
    @b_2("first_used_at") val firstUsedAt: String?,
    @b_2("is_test") val isTest: Boolean?,
    @b_2("event_id") val eventId: String?,
    @b_2("ride_id") val rideId: Long?,
    @b_2("conflict_id") val conflictId: String?,
    val mode: String,
    @b_2("reservation_surname") val reservationSurname: String? = null,
    @b_2("reservation_summary") val reservationSummary: String? = null,
    @b_2("reservation_total_tickets") val reservationTotalTickets: Int? = null,
    @b_2("validation_target_id") val validationTargetId: String? = null,
    @b_2("validation_target_label") val validationTargetLabel: String? = null,
    @b_2("product_title") val productTitle: String? = null,
    @b_2("product_rule_id") val productRuleId: String? = null,
    @b_2("product_rule_label") val productRuleLabel: String? = null,
    @b_2("ticket_status") val ticketStatus: String? = null,
    @b_2("entitlement_allowed_uses") val entitlementAllowedUses: Int? = null,
    @b_2("entitlement_consumed_uses") val entitlementConsumedUses: Int? = null,
    @b_2("entitlement_last_checked_at") val entitlementLastCheckedAt: String? = null,
    @b_2("entitlement_correction_available") val entitlementCorrectionAvailable: Boolean = false,
    @b_2("segment_scan") val segmentScan: SegmentScanResult? = null,
)
