/*
 * Represents one marketing campaign as a Kotlin data class covering its event, organization,
 * audience, send channels, status, timestamps and delivery counts.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Only id, the event and organization fields, scope, scopeLabel, both send flags, status,
 * statusLabel and createdAt have no default and must be given. Other text fields default to an
 * empty string, except audienceBasis, which defaults to subscriber. The nullable timestamps
 * default to null, the counts to 0 and allowedActions to an empty list. Each annotation argument
 * is the snake_case form of its property name.
 */
data class MarketingCampaignDto(
    val id: String,
    @b_2("event_id") val eventId: String,
    @b_2("event_title") val eventTitle: String,
    @b_2("organization_id") val organizationId: String,
    @b_2("organization_name") val organizationName: String,
    val scope: String,
    @b_2("scope_label") val scopeLabel: String,
    @b_2("audience_basis") val audienceBasis: String = "subscriber",
    @b_2("audience_basis_label") val audienceBasisLabel: String = "",
    @b_2("send_email") val sendEmail: Boolean,
    @b_2("send_sms") val sendSms: Boolean,
    @b_2("sms_text") val smsText: String = "",
    val status: String,
    @b_2("status_label") val statusLabel: String,
    @b_2("created_by") val createdBy: String = "",
    @b_2("approved_by") val approvedBy: String = "",
    @b_2("created_at") val createdAt: String,
    @b_2("requested_at") val requestedAt: String? = null,
    @b_2("approved_at") val approvedAt: String? = null,
    @b_2("completed_at") val completedAt: String? = null,
    @b_2("audience_count") val audienceCount: Int = 0,
    @b_2("audience_prepared_at") val audiencePreparedAt: String? = null,
    @b_2("email_sent_count") val emailSentCount: Int = 0,
    @b_2("sms_queued_count") val smsQueuedCount: Int = 0,
    @b_2("failed_count") val failedCount: Int = 0,
    @b_2("last_error") val lastError: String = "",
    @b_2("allowed_actions") val allowedActions: List<String> = emptyList()
)
