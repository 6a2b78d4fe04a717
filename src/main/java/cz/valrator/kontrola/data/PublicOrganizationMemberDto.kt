/*
 * Describes one organization member: only id and name are required, other strings default to
 * empty, roles to an empty list.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicOrganizationMemberDto(
    val id: Long,
    val name: String,
    @b_2("display_name") val displayName: String = "",
    val bio: String = "",
    @b_2("photo_url") val photoUrl: String = "",
    val roles: List<String> = emptyList(),
)
