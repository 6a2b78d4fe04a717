/*
 * Describes a conversation member by membership id, user id, name, and organization id and name;
 * b_2 pairs each field with a snake_case name.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class InternalConversationMemberDto(
  @b_2("membership_id")
  val membershipId: Long,
  @b_2("user_id")
  val userId: Long,
  val name: String,
  @b_2("organization_id")
  val organizationId: String,
  @b_2("organization_name")
  val organizationName: String
)
