package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;

/**
 * Coroutine body that starts the leave-organization flow in the captured scope.
 */
public final class SyncCoroutine extends E5.j_2 implements M5.e {
    public final W5.v_2 scope;
    public final v0.V_2 loading;
    public final M131Application app;
    public final OrganizationEntity organization;
    public final v0.V_2 result;
    public final v0.V_2 errorState;

    public SyncCoroutine(W5.v_2 scope, v0.V_2 loading, M131Application app, OrganizationEntity organization, v0.V_2 result, v0.V_2 errorState, C5.d_2 completion) {
        super(2, completion);
        this.scope = scope;
        this.loading = loading;
        this.app = app;
        this.organization = organization;
        this.result = result;
        this.errorState = errorState;
    }

    @Override
    public final C5.d_2 create(Object value, C5.d_2 completion) {
        v0.V_2 resultState = this.result;
        v0.V_2 errors = this.errorState;
        return new SyncCoroutine(this.scope, this.loading, this.app, this.organization, resultState, errors, completion);
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        SyncCoroutine coroutine = (SyncCoroutine) create((W5.v_2) scopeArg, (C5.d_2) completion);
        y5.p_2 unit = y5.p_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        D5.a_2 suspended = D5.a_2.COROUTINE_SUSPENDED;
        // Checks the resume outcome before the work starts, so a failed resume goes no further.
        Y3.C0_2.c(outcome);
        // The real work is launched through the captured scope, so this body returns without
        // waiting for it.
        MembershipScreens.launchLeaveOrganization(this.scope, this.app, this.organization, this.loading, this.result, this.errorState);
        return y5.p_2.a;
    }
}
