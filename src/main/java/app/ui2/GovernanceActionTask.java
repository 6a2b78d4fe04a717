/*
 * Hands one of two organization actions to W5.x_2.w when a() is called. Kind 0 builds a
 * DeleteInvitationCoroutine for a governance invitation, and kind 1 builds a
 * RestoreTrashItemAction for a trash item. Both actions receive the application, the organization,
 * the item, the four holders and the scope. a() returns the Unit value right after the hand-off.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.GovernanceInvitationDto;
import cz.valrator.kontrola.data.OrganizationEntity;
import cz.valrator.kontrola.data.TrashItemDto;

public final class GovernanceActionTask implements M5.a_2 {
    // 0 works on a governance invitation, 1 on a trash item
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final M131Application application;
    public final OrganizationEntity organization;
    /**
     * Typed as Object so that one field serves both kinds. a() casts it back according to kind,
     * which matches only because each constructor sets kind and item together.
     */
    public final Object item;
    public final v0.V_2 firstState;
    public final v0.V_2 secondState;
    public final v0.V_2 thirdState;
    public final v0.V_2 fourthState;

    public GovernanceActionTask(kotlinx.coroutines.CoroutineScope scope, M131Application application, OrganizationEntity organization,
            GovernanceInvitationDto invitation, v0.V_2 firstState, v0.V_2 secondState, v0.V_2 thirdState,
            v0.V_2 fourthState) {
        this.kind = 0;
        this.scope = scope;
        this.application = application;
        this.organization = organization;
        this.item = invitation;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    /**
     * This overload takes the organization after two holders rather than before the item. The
     * fields are assigned by name, so only call sites depend on this order.
     */
    public GovernanceActionTask(kotlinx.coroutines.CoroutineScope scope, M131Application application, TrashItemDto trashItem,
            v0.V_2 firstState, v0.V_2 secondState, OrganizationEntity organization, v0.V_2 thirdState,
            v0.V_2 fourthState) {
        this.kind = 1;
        this.scope = scope;
        this.application = application;
        this.item = trashItem;
        this.firstState = firstState;
        this.secondState = secondState;
        this.organization = organization;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                M131Application application = this.application;
                v0.V_2 fourthState = this.fourthState;
                OrganizationEntity organization = this.organization;
                GovernanceInvitationDto invitation = (GovernanceInvitationDto) this.item;
                v0.V_2 firstState = this.firstState;
                kotlinx.coroutines.CoroutineScope scope = this.scope;
                v0.V_2 secondState = this.secondState;
                v0.V_2 thirdState = this.thirdState;
                // The scope is passed to W5.x_2.w and also into the action itself, between
                // firstState and secondState.
                W5.x_2.w(scope, null, null, new DeleteInvitationCoroutine(application, organization, invitation,
                        firstState, scope, secondState, thirdState, fourthState, null), 3);
                return y5.p_2.a;
            }
            // Only the two constructors set kind, to 0 or 1. So this branch handles exactly kind
            // 1, and the cast below cannot fail.
            default: {
                M131Application application = this.application;
                v0.V_2 fourthState = this.fourthState;
                TrashItemDto trashItem = (TrashItemDto) this.item;
                v0.V_2 firstState = this.firstState;
                kotlinx.coroutines.CoroutineScope scope = this.scope;
                v0.V_2 secondState = this.secondState;
                OrganizationEntity organization = this.organization;
                v0.V_2 thirdState = this.thirdState;
                // Here the organization goes after secondState, unlike the invitation action,
                // where it follows the application.
                W5.x_2.w(scope, null, null, new RestoreTrashItemAction(application, trashItem, firstState, scope,
                        secondState, organization, thirdState, fourthState, null), 3);
                return y5.p_2.a;
            }
        }
    }
}
