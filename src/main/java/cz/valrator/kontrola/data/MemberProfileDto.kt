/*
 * Carries a member's profile, where every field except the username defaults to an empty string,
 * false or null, so only the username is required.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class MemberProfileDto(
    val username: String,
    @b_2("first_name") val firstName: String = "",
    @b_2("last_name") val lastName: String = "",
    val email: String = "",
    val phone: String = "",
    val bio: String = "",
    @b_2("photo_url") val photoUrl: String = "",
    @b_2("show_sandbox_organization") val showSandboxOrganization: Boolean = false,
    @b_2("can_configure_sandbox_visibility") val canConfigureSandboxVisibility: Boolean = false,
    @b_2("offer_event_wizard") val offerEventWizard: Boolean? = null,
)
