/*
 * Saves one member's role or active flag for an organization and patches the cached governance
 * dashboard with the server's reply. The selected role key chooses the single request field that
 * receives selectedActive, and the returned member replaces the entry with the same id. Failures
 * set an error message, and the saving marker is reset to null after either outcome.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GovernanceDashboardDto
import cz.valrator.kontrola.data.GovernanceMemberDto
import cz.valrator.kontrola.data.MembershipUpdateRequest
import cz.valrator.kontrola.data.OrganizationEntity

suspend fun updateGovernanceMembership(
    application: M131Application,
    organization: OrganizationEntity,
    updatedMember: GovernanceMemberDto,
    selectedRole: RoleControl,
    selectedActive: Boolean,
    dashboardState: MutableState<GovernanceDashboardDto?>,
    errorState: MutableState<String?>,
    savingState: MutableState<Long?>,
) {
    // Any role key not matched in buildMembershipUpdate falls to the else branch and sets isActive
    // instead.
    val result = runCatching {
        application.repository.governance.updateMembership(
            organization.id,
            updatedMember.id,
            buildMembershipUpdate(
                selectedRole.key,
                selectedActive
            )
        )
    }
    // With a null dashboard nothing changes; otherwise members [a, b, c] and a returned b' become
    // [a, b', c], and an id not in the list leaves the list as it was.
    result.getOrNull()?.let { updated ->
        dashboardState.value = dashboardState.value?.copy(
            members = dashboardState.value?.members.orEmpty()
                .map { member -> if (member.id == updated.id) updated else member }
        )
    }
    result.exceptionOrNull()?.let { error -> errorState.value = error.extractErrorMessage("Členství se nepodařilo uložit.") }
    savingState.value = null
}

/** An update that sets only the field named by the role key (its JSON name) to the given flag. */
private fun buildMembershipUpdate(roleKey: String, value: Boolean): MembershipUpdateRequest = when (roleKey) {
    "is_manager" -> MembershipUpdateRequest(isManager = value)
    "is_dispatcher" -> MembershipUpdateRequest(isDispatcher = value)
    "is_inspector" -> MembershipUpdateRequest(isInspector = value)
    "is_driver" -> MembershipUpdateRequest(isDriver = value)
    "is_treasurer" -> MembershipUpdateRequest(isTreasurer = value)
    "can_manage_volunteers" -> MembershipUpdateRequest(canManageVolunteers = value)
    "can_edit_profile" -> MembershipUpdateRequest(canEditProfile = value)
    "show_in_public_profile" -> MembershipUpdateRequest(showInPublicProfile = value)
    else -> MembershipUpdateRequest(isActive = value)
}
