/*
 * A coroutine body that picks a default organization when no initial id or key was supplied. In
 * that case, if nothing is selected yet or the current organization is null, it sets the selected
 * id to the first organization's id, or null for an empty list. Otherwise it leaves the selection
 * alone. The body never suspends, and invoke builds a fresh copy through create and runs it.
 */
package app.ui2;

import cz.valrator.kontrola.data.OrganizationEntity;

import java.util.ArrayList;

public final class ResetOrganizationSelection extends E5.j_2 implements M5.e {
    public final v0.V_2 selectedOrganizationId;
    public final ArrayList organizations;
    public final OrganizationEntity currentOrganization;
    public final String initialKey;
    public final Long initialId;

    /**
     * The constructor takes the id, key, current organization, list and state, in reverse of the
     * field order.
     */
    public ResetOrganizationSelection(Long l, String str, OrganizationEntity organizationEntity, ArrayList arrayList, v0.V_2 mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.initialId = l;
        this.initialKey = str;
        this.currentOrganization = organizationEntity;
        this.organizations = arrayList;
        this.selectedOrganizationId = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // create copies all five captured values, so every run works from the same inputs.
        return new ResetOrganizationSelection(this.initialId, this.initialKey, this.currentOrganization, this.organizations, this.selectedOrganizationId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetOrganizationSelection resetOrganizationSelection = (ResetOrganizationSelection) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = y5.p_2.a;
        resetOrganizationSelection.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(obj);
        // When either an initial id or an initial key is present, the selection is left untouched.
        if (this.initialId == null && this.initialKey == null) {
            // Reading the field makes sure the screen class is initialized.
            int classInit = 0; // was OrganizationDefaultsScreens.classInit, a class-initialisation read of a class the project does not have
            v0.V_2 mutableState = this.selectedOrganizationId;
            // For example, a selection "x" with a null current organization is reset to the first
            // entry even when "x" is in the list. An empty list sets null.
            if (((String) mutableState.getValue()) == null || this.currentOrganization == null) {
                OrganizationEntity organizationEntity = (OrganizationEntity) kotlin.collections.CollectionsKt.firstOrNull(this.organizations);
                mutableState.setValue(organizationEntity != null ? organizationEntity.getId() : null);
            }
        }
        return y5.p_2.a;
    }
}
