/*
 * Runs as a coroutine body that never suspends. create copies the captured id and both state
 * holders into a fresh instance bound to a new continuation. invoke builds such an instance, runs
 * its invokeSuspend once directly, and returns unit whatever that call returned.
 */
package app.ui2;

import cz.valrator.kontrola.data.OrganizationEntity;

import java.util.List;

/**
 * Picks the first organization as the selected one when no id was given
 * and none is selected yet.
 */
public final class OrganizationIdLoader extends E5.j_2 implements M5.e {
    public final String currentId;
    public final v0.V_2 idState;
    public final v0.V_2 organizations;

    public OrganizationIdLoader(String organizationId, v0.V_2 organizationIdState, v0.V_2 organizations, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.currentId = organizationId;
        this.idState = organizationIdState;
        this.organizations = organizations;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        v0.V_2 mutableState = this.idState;
        v0.V_2 readableState = this.organizations;
        // The scope argument obj is not stored; only the constructor values and the new
        // continuation carry over.
        return new OrganizationIdLoader(this.currentId, mutableState, readableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OrganizationIdLoader loader = (OrganizationIdLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = y5.p_2.a;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(obj);
        // All three conditions must hold. A non-null currentId leaves idState alone even while it
        // is null, and an empty list also leaves it null.
        if (this.currentId == null) {
            int zero = 0;
            if ((String) this.idState.getValue() == null) {
                v0.O0_2 organizationList = this.organizations;
                if (!((List) organizationList.getValue()).isEmpty()) {
                    // Example: with currentId null, idState null and a list holding A then B,
                    // idState gets A's id. A later run finds idState non-null and keeps that id.
                    this.idState.setValue(((OrganizationEntity) kotlin.collections.CollectionsKt.first((List) organizationList.getValue())).getId());
                }
            }
        }
        return y5.p_2.a;
    }
}
