/*
 * Sends an organization invitation through the repository's governance API, using the organization
 * id, the invitation id, the email and the message. A failure is turned into an error through
 * MembershipScreens.errorMessage. A success shows a sent notice, clears the invitation draft and
 * calls MembershipScreens.launchLeaveOrganization with the scope, the organization and the
 * loading, overview and error states.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

internal class SendInvitationTask(
    private val source: M131Application,
    private val organization: OrganizationEntity,
    private val invitation: InvitationSendTarget,
    private val messageState: MutableState<String?>,
    private val draftState: MutableState<InvitationDraft?>,
    private val scope: CoroutineScope,
    private val loadingState: MutableState<Boolean>,
    private val overviewState: MutableState<Any?>,
    private val errorState: MutableState<String?>
) {
    suspend fun run() {
        runCatching {
            val gov = source.repository.governance
            gov.sendInvitation(
                organization.id,
                invitation.invitation.id,
                invitation.email,
                invitation.message
            )
        }.onFailure {
            errorState.value =
                MembershipScreens.errorMessage(it)
        }.onSuccess {
            messageState.value = "Pozvánka byla odeslána."
            // Only success clears the draft; after a failure it stays set.
            draftState.value = null
            MembershipScreens.launchLeaveOrganization(
                scope,
                source,
                organization,
                loadingState,
                overviewState,
                errorState
            )
        }
    }
}
