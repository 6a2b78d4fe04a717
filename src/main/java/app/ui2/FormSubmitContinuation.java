/*
 * Runs as a coroutine step that reloads an organization's routes when the text field holds a
 * value. invoke creates a copy bound to the given continuation and runs invokeSuspend on it. The
 * step clears the previous error and hands scope, application, organization and the five state
 * holders to RouteDetailContent.loadOrganizationRoutes, which takes them in a different order than
 * this constructor.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;

public final class FormSubmitContinuation extends E5.j_2 implements M5.e {

    public final v0.V_2 textState;
    public final v0.V_2 errorState;
    public final OrganizationEntity organization;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 dateState;
    public final v0.V_2 flagState;
    public final v0.V_2 routesState;
    public final M131Application application;

    /**
     * The five state parameters map in order to text, error, date, flag and routes, and create
     * passes them in that same order. Both lists must change together, because all five share one
     * type and a swap still compiles.
     */
    public FormSubmitContinuation(kotlin.coroutines.Continuation continuation, kotlinx.coroutines.CoroutineScope coroutineScope, M131Application m131Application, OrganizationEntity organizationEntity, v0.V_2 mutableState, v0.V_2 mutableState2, v0.V_2 mutableState3, v0.V_2 mutableState4, v0.V_2 mutableState5) {
        super(2, continuation);
        this.textState = mutableState;
        this.errorState = mutableState2;
        this.organization = organizationEntity;
        this.scope = coroutineScope;
        this.dateState = mutableState3;
        this.flagState = mutableState4;
        this.routesState = mutableState5;
        this.application = m131Application;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FormSubmitContinuation(continuation, this.scope, this.application, this.organization, this.textState, this.errorState, this.dateState, this.flagState, this.routesState);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FormSubmitContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(obj);
        int i = RouteDetailContent.noFlags;
        // A null text skips the reload entirely and leaves any existing error in place.
        if (((String) this.textState.getValue()) != null) {
            this.errorState.setValue(null);
            RouteDetailContent.loadOrganizationRoutes(this.scope, this.application, this.organization, this.textState, this.dateState, this.flagState, this.routesState, this.errorState);
        }
        return y5.p_2.a;
    }
}
