/*
 * Holds an organization's contact list, with optional SMS limits and channel options; only the
 * organization id and name must be supplied.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class OrganizationContactsDto(
    @field:b_2("organization_id") val organizationId: String,
    @field:b_2("organization_name") val organizationName: String,
    val results: List<GovernanceMemberDto> = emptyList(),
    @field:b_2("sms_max_length") val smsMaxLength: Int? = null,
    @field:b_2("sms_max_parts") val smsMaxParts: Int? = null,
    @field:b_2("message_channels") val messageChannels: List<MessageChannelOptionDto>? = null,
)
