package cz.valrator.kontrola.data

import Y4.b_2

/** Fundraising report kontroly. */
data class FundraisingReportDto(
    val id: String,
    @b_2("campaign_id") val campaignId: String,
    @b_2("campaign_title") val campaignTitle: String,
    @b_2("organization_id") val organizationId: String,
    @b_2("organization_name") val organizationName: String,
    val kind: String,
    @b_2("kind_label") val kindLabel: String,
    @b_2("reporting_deadline") val reportingDeadline: String? = null,
    @b_2("period_from") val periodFrom: String,
    @b_2("period_until") val periodUntil: String,
    @b_2("received_amount") val receivedAmount: String,
    @b_2("refunded_amount") val refundedAmount: String,
    @b_2("organization_cofinancing") val organizationCofinancing: String,
    @b_2("remaining_amount") val remainingAmount: String,
    val outcome: String,
    val status: String,
    @b_2("status_label") val statusLabel: String,
    /** True když může uživatel report editovat. */
    @b_2("can_edit") val canEdit: Boolean,
    @b_2("allowed_actions") val allowedActions: List<String>? = null,
    val lines: List<FundraisingReportLineDto> = emptyList(),
    val documents: List<FundraisingReportDocumentDto> = emptyList(),
    @b_2("manager_approved_at") val managerApprovedAt: String? = null,
    @b_2("approved_at") val approvedAt: String? = null,
)
