/*
 * Carries the six profile fields an update sends; none has a default, so each must be given.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class MemberProfileUpdateRequest(
    @b_2("first_name") val firstName: String,
    @b_2("last_name") val lastName: String,
    val email: String,
    val phone: String,
    val bio: String,
    @b_2("show_sandbox_organization") val showSandboxOrganization: Boolean,
)
