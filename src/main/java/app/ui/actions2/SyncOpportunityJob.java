/*
 * Coroutine body built around eight captured values: a scope, an application object, an
 * organization DTO, an opportunity DTO, a callback and three MutableStates. invoke first calls
 * create to copy those values into a new instance bound to the supplied continuation. It then runs
 * invokeSuspend once with Unit.INSTANCE, which forwards the values and returns.
 */
package app.ui.actions2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.VolunteerOpportunityDto;
import cz.valrator.kontrola.data.VolunteerOrganizationDto;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import M5.Function2;
import kotlinx.coroutines.CoroutineScope;
import v0.MutableState;
import kotlin.Unit;

/**
 * Coroutine that hands all captured state straight to VolunteerDataKt.submitApplication and then finishes. Unlike
 * LaunchOpportunityJob, it sets no flag and launches no task itself.
 */
public final class SyncOpportunityJob extends SuspendLambda implements Function2 {
    public final CoroutineScope loadingState;
    public final M131Application opportunity;

    public final MutableState organization;

    public final VolunteerOrganizationDto stateR;

    public final VolunteerOpportunityDto stateS;

    public final M5.c_2 stateT;

    public final MutableState scope;

    public final MutableState application;

    /**
     * Parameter order matches the order that create passes and submitApplication receives, but the
     * fields are declared in a different order. When adding a value, keep the constructor, create
     * and the call in step.
     */
    public SyncOpportunityJob(CoroutineScope loadingState, MutableState organization, M131Application opportunity, VolunteerOrganizationDto stateR, VolunteerOpportunityDto stateS, M5.c_2 stateT, MutableState scope, MutableState application, Continuation completion) {
        super(2, completion);
        this.loadingState = loadingState;
        this.organization = organization;
        this.opportunity = opportunity;
        this.stateR = stateR;
        this.stateS = stateS;
        this.stateT = stateT;
        this.scope = scope;
        this.application = application;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new SyncOpportunityJob(this.loadingState, this.organization, this.opportunity, this.stateR, this.stateS, this.stateT, this.scope, this.application, completion);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        // The receiver is cast to CoroutineScope, but create ignores it. The scope used later is
        // the captured loadingState, not the receiver.
        return ((SyncOpportunityJob) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(result);
        // Read scope before application: the arguments to submitApplication are passed in this order, and the
        // order must match its parameters.
        MutableState scopeState = this.scope;
        MutableState applicationState = this.application;
        // stateT is cast to kotlin.jvm.functions.Function1 here. The stored callback must
        // implement that interface, or the cast fails when the body runs.
        app.moderation.internal.VolunteerDataKt.submitApplication(this.loadingState, this.organization, this.opportunity, this.stateR, this.stateS, (kotlin.jvm.functions.Function1) this.stateT, scopeState, applicationState);
        return Unit.INSTANCE;
    }
}
