/*
 * A coroutine body that, when run, calls OrganizationScreens.syncOrganization once with a captured
 * scope, application, organization and three v0.V_2 states. invoke builds a fresh instance through
 * create and runs invokeSuspend on it directly.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;

public final class OrganizationSyncCoroutine extends E5.j_2 implements M5.e {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 firstState;
    public final M131Application application;
    public final OrganizationEntity organization;
    public final v0.V_2 secondState;
    public final v0.V_2 thirdState;

    public OrganizationSyncCoroutine(kotlinx.coroutines.CoroutineScope coroutineScope, v0.V_2 mutableState, M131Application app, OrganizationEntity entity, v0.V_2 mutableState2, v0.V_2 mutableState3, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.firstState = mutableState;
        this.application = app;
        this.organization = entity;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        v0.V_2 mutableState = this.secondState;
        v0.V_2 mutableState2 = this.thirdState;
        // The obj argument is ignored: the copy reuses the scope captured at construction, and
        // only the continuation is new.
        return new OrganizationSyncCoroutine(this.scope, this.firstState, this.application, this.organization, mutableState, mutableState2, continuation);
    }

    @Override // M5.e
    public final Object invoke(Object obj, Object obj2) {
        ((OrganizationSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(y5.p_2.a);
        // The value returned by invokeSuspend above is discarded; invoke always returns y5.p_2.a.
        return y5.p_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed value is passed to Y3.C0_2.c before the sync call.
        Y3.C0_2.c(obj);
        // Argument order differs from the constructor: firstState, the constructor's second
        // argument, goes fourth here after organization, followed by secondState and thirdState.
        OrganizationScreens.syncOrganization(this.scope, this.application, this.organization, this.firstState, this.secondState, this.thirdState);
        return y5.p_2.a;
    }
}
