/*
 * Holds one fundraising campaign's state as an immutable value, keeping money amounts as decimal
 * strings and defaulting most fields, so input that leaves them out still builds an instance.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * An omitted committedAmount takes whatever confirmedAmount received, so passing only
 * confirmedAmount "120.50" gives committedAmount "120.50", not "0.00"; id, slug, status,
 * statusLabel and organization have no defaults.
 */
data class FundraisingCampaignDto(
    val id: String,
    val slug: String,
    val status: String,
    @b_2("status_label")
    val statusLabel: String,
    val organization: FundraisingOrganizationDto,
    val revision: FundraisingRevisionDto? = null,
    @b_2("confirmed_amount")
    val confirmedAmount: String = "0.00",
    @b_2("pending_amount")
    val pendingAmount: String = "0.00",
    @b_2("committed_amount")
    val committedAmount: String = confirmedAmount,
    @b_2("goal_amount")
    val goalAmount: String = "0.00",
    val percentage: String = "0.00",
    @b_2("can_contribute")
    val canContribute: Boolean = false,
    @b_2("approved_revision_id")
    val approvedRevisionId: String? = null,
    @b_2("draft_revision_id")
    val draftRevisionId: String? = null,
    @b_2("pledge_count")
    val pledgeCount: Int = 0,
    @b_2("mismatch_amount")
    val mismatchAmount: String = "0.00",
    @b_2("mismatch_count")
    val mismatchCount: Int = 0,
    @b_2("refunded_amount")
    val refundedAmount: String = "0.00"
)
