/*
 * Wraps an invitation delete as a launchable suspend lambda. The captured application,
 * organization, invitation, scope and states are held until launch and then passed to
 * deleteInvitationCoroutine, which gets the captured scope rather than the one the launch
 * supplies.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GovernanceInvitationDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The launched body of an invitation delete: runs [deleteInvitationCoroutine] with the captured values. */
@Suppress("UNCHECKED_CAST")
class DeleteInvitationCoroutine(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val invitation: GovernanceInvitationDto,
    private val message: MutableState<*>,
    private val scope: CoroutineScope,
    private val firstFlag: MutableState<*>,
    private val secondFlag: MutableState<*>,
    private val errorState: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * These casts are unchecked because generics are erased, so a state that holds another type is
     * not caught here.
     */
    override suspend fun invoke(launchScope: CoroutineScope) = deleteInvitationCoroutine(
        scope, application, organization, invitation, message as MutableState<String?>,
        firstFlag as MutableState<Boolean?>, secondFlag as MutableState<Boolean>, errorState as MutableState<String?>,
    )
}
