/*
 * Gathers the option lists for conversations: kinds, members, source and target organizations and
 * direct recipients, built from the kind, member, organization and user types.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Every list defaults to empty, so a list left out of the constructor is an empty list rather than
 * null.
 */
data class InternalConversationOptionsDto(
  val kinds: List<InternalConversationKindDto> = emptyList(),
  val members: List<InternalConversationMemberDto> = emptyList(),
  @b_2("source_organizations")
  val sourceOrganizations: List<InternalConversationOrganizationDto> = emptyList(),
  @b_2("target_organizations")
  val targetOrganizations: List<InternalConversationOrganizationDto> = emptyList(),
  @b_2("direct_recipients")
  val directRecipients: List<InternalConversationUserDto> = emptyList()
)
