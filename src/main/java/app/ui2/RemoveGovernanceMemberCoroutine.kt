/*
 * Moves one governance membership to the trash. On success it sets a message and starts
 * MembershipScreens.launchLeaveOrganization with the same scope, app and organization; on failure
 * it stores the error and clears the saving marker. The class is the suspend block that runs this
 * with states captured from the caller, cast at call time.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GovernanceMemberDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

suspend fun removeGovernanceMember(
    scope: CoroutineScope,
    app: M131Application,
    organization: OrganizationEntity,
    membership: GovernanceMemberDto,
    membershipOperationMessage: MutableState<String?>,
    membership2: MutableState<Any?>,
    checkError: MutableState<Any?>,
    membershipOperationError: MutableState<String?>,
    membershipOperationSaving: MutableState<String?>
) {
    val otherMembership = membership
    // Deletes by organization id and membership id; any thrown failure goes to onFailure instead
    // of propagating.
    runCatching { app.repository.governance.deleteMembership(organization.id, otherMembership.id) }
        .onSuccess {
            membershipOperationMessage.value = "Členství bylo přesunuto do koše."
            MembershipScreens.launchLeaveOrganization(scope, app, organization, membership2, checkError, membershipOperationError)
        }
        .onFailure {
            membershipOperationError.value = errorMessage(it)
            // The saving marker is reset only here, on failure; the success path leaves it
            // untouched.
            membershipOperationSaving.value = null
        }
}

/**
 * [removeGovernanceMember] as the block GovernanceMemberAction launches, its states in the order the
 * member card (AdminContentLambda2 variant 8) hands them: the removal message, the loading flag, the
 * dashboard reloaded, the error (a failure also clears [selectedMemberId]).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class RemoveGovernanceMemberCoroutine(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val member: GovernanceMemberDto,
    private val membersState: MutableState<*>,
    private val scope: CoroutineScope,
    private val errorState: MutableState<*>,
    private val loadingState: MutableState<*>,
    private val messageState: MutableState<*>,
    private val selectedMemberId: MutableState<*>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the launch scope and uses the stored scope instead. States are passed by position:
     * membersState becomes the message; errorState and loadingState become the two states handed
     * to launchLeaveOrganization; messageState becomes the error; and selectedMemberId becomes the
     * saving marker. The casts are unchecked.
     */
    override suspend fun invoke(launchScope: CoroutineScope) = removeGovernanceMember(
        scope,
        application,
        organization,
        member,
        membersState as MutableState<String?>,
        errorState as MutableState<Any?>,
        loadingState as MutableState<Any?>,
        messageState as MutableState<String?>,
        selectedMemberId as MutableState<String?>,
    )
}
