/*
 * Creates an invitation to the given organization from the currently selected permission set and
 * reports the outcome through Compose state holders. The repository call is wrapped in a Result.
 * On success the invitation URL goes to the clipboard, a success message is shown, the submitting
 * flag is cleared, and MembershipScreens.launchLeaveOrganization is started with the loading,
 * dashboard and error states. On failure an error text from MembershipScreens.errorMessage is
 * shown and the submitting flag is cleared.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GovernanceDashboardDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationInvitationCreateRequest
import kotlinx.coroutines.CoroutineScope

internal class InviteMemberCoroutine(
    val this_selectedPermissions: MutableState<Set<String>>,
    val this_application: M131Application,
    val this_organization: OrganizationEntity,
    val this_context: Context,
    val this_successMessage: MutableState<String?>,
    val this_isSubmitting: MutableState<Boolean>,
    val this_coroutineScope: CoroutineScope,
    val this_loading: MutableState<Boolean>,
    val this_dashboard: MutableState<GovernanceDashboardDto?>,
    val this_errorMessage: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The set is read once, so every flag in the request comes from the same snapshot.
        val permissions = this_selectedPermissions.value
        val result =
            runCatching {
                // Flags follow the request's constructor order, so {"is_driver"} yields false,
                // false, false, false, true, false, false.
                this_application.repository.governance.createInvitation(
                    this_organization.id,
                    // The first flag is set when no role has been selected.
                    OrganizationInvitationCreateRequest(
                        permissions.isEmpty(),
                        permissions.contains("is_manager"),
                        permissions.contains("is_dispatcher"),
                        permissions.contains("is_inspector"),
                        permissions.contains("is_driver"),
                        permissions.contains("is_treasurer"),
                        permissions.contains("can_manage_volunteers"),
                    ),
                )
            }
        result.onSuccess { invitation ->
            MembershipScreens.copyToClipboard(this_context, "Pozvánka", invitation.url)
            this_successMessage.value = "Pozvánka byla vytvořena a odkaz zkopírován."
            // The submitting flag is cleared on both outcomes, so the form never stays locked
            // after a finished call.
            this_isSubmitting.value = false
            MembershipScreens.launchLeaveOrganization(this_coroutineScope, this_application, this_organization, this_loading, this_dashboard, this_errorMessage)
        }.onFailure {
            this_errorMessage.value = MembershipScreens.errorMessage(it)
            this_isSubmitting.value = false
        }
    }
}
