/*
 * Handles a request to remove one governance member. execute first stores the member's id as the
 * selected id, then launches RemoveGovernanceMemberCoroutine in the given scope and returns Unit
 * at once, without waiting for the removal to finish. The coroutine receives the application, the
 * organization, the member, the scope itself and all five state holders, so those holders are
 * shared between this callback and the running coroutine.
 */
package app.ui2;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.GovernanceMemberDto;
import cz.valrator.kontrola.data.OrganizationEntity;
import runtime.MutableState;

import java.util.List;

public final class GovernanceMemberAction implements functions.ActionCallback {
    public final GovernanceMemberDto member;
    public final CoroutineScope scope;
    public final MutableState selectedMemberId;
    public final M131Application application;
    public final OrganizationEntity organization;
    public final MutableState membersState;
    public final MutableState errorState;
    public final MutableState loadingState;
    public final MutableState messageState;

    public GovernanceMemberAction(GovernanceMemberDto governanceMemberDto, CoroutineScope coroutineScope, MutableState mutableState, M131Application m131Application, OrganizationEntity organizationEntity, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.member = governanceMemberDto;
        this.scope = coroutineScope;
        this.selectedMemberId = mutableState;
        this.application = m131Application;
        this.organization = organizationEntity;
        this.membersState = mutableState2;
        this.errorState = mutableState3;
        this.loadingState = mutableState4;
        this.messageState = mutableState5;
    }

    @Override // functions.ActionCallback
    public final Object execute() {
        Long id = this.member.getId();
        List list = MembershipScreens.items;
        // The selection is set before the launch, so it already holds this member's id when the
        // coroutine starts. The same selectedMemberId holder is also passed into the coroutine.
        this.selectedMemberId.setValue(id);
        // Each tap launches a separate coroutine. Nothing here cancels or deduplicates an earlier
        // removal of the same member.
        CoroutineLauncher.launch(this.scope, null, null, new RemoveGovernanceMemberCoroutine(this.application, this.organization, this.member, this.membersState, this.scope, this.errorState, this.loadingState, this.messageState, this.selectedMemberId, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}
