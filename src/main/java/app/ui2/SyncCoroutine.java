/*
 * A coroutine body that, when run, calls MembershipScreensReloadKt.launchLeaveOrganization on
 * MembershipScreens.INSTANCE with the stored scope, application, organization and three state
 * holders. create copies every field into a new instance for a fresh completion, and invoke runs
 * that copy's body immediately.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;

public final class SyncCoroutine extends E5.j_2 implements M5.e {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 loading;
    public final M131Application app;
    public final OrganizationEntity organization;
    public final v0.V_2 result;
    public final v0.V_2 errorState;

    /**
     * Constructor order puts loading before app and organization, while the launch call passes app
     * and organization first and loading after them, so both lists must be edited by position with
     * care.
     */
    public SyncCoroutine(kotlinx.coroutines.CoroutineScope scope, v0.V_2 loading, M131Application app, OrganizationEntity organization, v0.V_2 result, v0.V_2 errorState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.scope = scope;
        this.loading = loading;
        this.app = app;
        this.organization = organization;
        this.result = result;
        this.errorState = errorState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        v0.V_2 resultState = this.result;
        v0.V_2 errors = this.errorState;
        return new SyncCoroutine(this.scope, this.loading, this.app, this.organization, resultState, errors, completion);
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        SyncCoroutine coroutine = (SyncCoroutine) create((kotlinx.coroutines.CoroutineScope) scopeArg, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = y5.p_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The outcome passes through Y3.C0_2.c before the launch.
        Y3.C0_2.c(outcome);
        MembershipScreensReloadKt.launchLeaveOrganization(MembershipScreens.INSTANCE, this.scope, this.app, this.organization, this.loading, this.result, this.errorState);
        return y5.p_2.a;
    }
}
