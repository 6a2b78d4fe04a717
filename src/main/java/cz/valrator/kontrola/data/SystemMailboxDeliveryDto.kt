/*
 * Immutable per-recipient delivery record for a system mailbox message, pairing the requested
 * notification flags with event timestamps that stay unparsed strings.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Each timestamp and dsnSupported may be null, unlike stateLabel and enhancedStatusCode.
 */
data class SystemMailboxDeliveryDto(
    val recipient: String,
    val state: String,
    @b_2("state_label") val stateLabel: String,
    @b_2("dsn_requested") val dsnRequested: Boolean,
    @b_2("mdn_requested") val mdnRequested: Boolean,
    @b_2("dsn_supported") val dsnSupported: Boolean?,
    @b_2("smtp_accepted_at") val smtpAcceptedAt: String?,
    @b_2("delivered_at") val deliveredAt: String?,
    @b_2("delayed_at") val delayedAt: String?,
    @b_2("failed_at") val failedAt: String?,
    @b_2("read_at") val readAt: String?,
    @b_2("enhanced_status_code") val enhancedStatusCode: String,
)
