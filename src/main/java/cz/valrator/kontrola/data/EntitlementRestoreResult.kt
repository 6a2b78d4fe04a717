/*
 * Describes a restore result: the check-in and ticket involved, ticket status, allowed and
 * consumed use counts, and correction time.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * validationTargetId and productRuleId are both nullable, but only productRuleId has a default, so
 * validationTargetId must always be passed.
 */
data class EntitlementRestoreResult(
    @b_2("checkin_id")
    val checkinId: String,
    @b_2("ticket_id")
    val ticketId: String,
    @b_2("ticket_status")
    val ticketStatus: String,
    @b_2("validation_target_id")
    val validationTargetId: String?,
    @b_2("product_rule_id")
    val productRuleId: String? = null,
    @b_2("allowed_uses")
    val allowedUses: Int,
    @b_2("consumed_uses")
    val consumedUses: Int,
    @b_2("corrected_at")
    val correctedAt: String,
    @b_2("already_restored")
    val alreadyRestored: Boolean,
)
