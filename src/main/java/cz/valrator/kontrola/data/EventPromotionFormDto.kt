/*
 * Holds the options and defaults for an event promotion form: the scope and audience basis choices
 * and which one is preselected, whether email and SMS start enabled, the SMS text and its length
 * and part limits, preview support, the approval flag and optional message channels.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Every property has a default, so an empty constructor call works; messageChannels is the only
 * one that stays null rather than empty when absent.
 */
data class EventPromotionFormDto(
    @b_2("scope_choices")
    val scopeChoices: List<EventPromotionScopeChoiceDto> = emptyList(),
    @b_2("default_scope")
    val defaultScope: String = "organization",
    @b_2("audience_basis_choices")
    val audienceBasisChoices: List<EventPromotionScopeChoiceDto> = emptyList(),
    @b_2("default_audience_basis")
    val defaultAudienceBasis: String = "subscriber",
    @b_2("history_help")
    val historyHelp: String = "",
    @b_2("default_send_email")
    val defaultSendEmail: Boolean = true,
    @b_2("default_send_sms")
    val defaultSendSms: Boolean = false,
    @b_2("default_sms_text")
    val defaultSmsText: String = "",
    @b_2("sms_max_length")
    val smsMaxLength: Int = 155,
    @b_2("sms_max_parts")
    val smsMaxParts: Int = 1,
    @b_2("supports_preview")
    val supportsPreview: Boolean = false,
    @b_2("global_requires_approval")
    val globalRequiresApproval: Boolean = true,
    @b_2("message_channels")
    val messageChannels: List<MessageChannelOptionDto>? = null,
)
