/*
 * Deletes an organization's invitation through the governance repository and shows the outcome in
 * Compose states. On success it sets the confirmation message and then calls
 * MembershipScreens.launchLeaveOrganization. On failure it writes MembershipScreens.errorMessage
 * into email.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GovernanceInvitationDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

suspend fun deleteInvitationCoroutine(
    scope: CoroutineScope,
    context: M131Application,
    label: OrganizationEntity,
    v: GovernanceInvitationDto,
    message: MutableState<String?>,
    composer: MutableState<Boolean?>,
    inviteCode: MutableState<Boolean>,
    email: MutableState<String?>
): Unit {
    // runCatching catches any Throwable from the delete, so a failure goes to onFailure and does
    // not propagate to the caller.
    runCatching {
        context.getRepository()
            .governance
            .deleteInvitation(label.id, v.id)
    }
        .onSuccess {
            val p2 = MembershipScreens.ZERO
            val message3 = "Pozvánka byla přesunuta do koše."
            message.value = message3
            MembershipScreens.launchLeaveOrganization(scope, context, label, composer, inviteCode, email)
        }
        .onFailure {
            email.value = MembershipScreens.errorMessage(it)
        }
}
