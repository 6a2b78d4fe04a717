/*
 * Groups a dashboard response: required organization and capabilities objects plus role help
 * texts, members and invitations, whose constructor defaults are empty.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class GovernanceDashboardDto(
    val organization: GovernanceOrganizationDto,
    val capabilities: GovernanceCapabilitiesDto,
    @SerializedName("role_help") val roleHelp: Map<String, String> = emptyMap(),
    val members: List<GovernanceMemberDto> = emptyList(),
    val invitations: List<GovernanceInvitationDto> = emptyList(),
)
