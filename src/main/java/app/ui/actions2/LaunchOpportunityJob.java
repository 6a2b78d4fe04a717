/*
 * Coroutine body that sets a MutableState flag to true, then hands a VolunteerModerationTask to
 * W5.x_2.w together with the captured scope. The task is built from the captured DTOs, callback
 * and states. invoke copies the lambda with the new continuation and runs invokeSuspend once with
 * Unit.INSTANCE. The body returns Unit.INSTANCE directly rather than COROUTINE_SUSPENDED, so it
 * finishes in one step.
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

public final class LaunchOpportunityJob extends SuspendLambda implements Function2 {
    /**
     * This is the CoroutineScope passed as the first argument to W5.x_2.w; the shown code never
     * reads it as a flag.
     */
    public final CoroutineScope loadingState;
    public final MutableState organization;

    public final M131Application opportunity;

    public final VolunteerOrganizationDto stateR;

    public final VolunteerOpportunityDto stateS;

    public final M5.c_2 stateT;

    public final MutableState stateU;

    public final MutableState scope;

    public final MutableState application;

    public final MutableState otherState;

    public LaunchOpportunityJob(CoroutineScope loadingState, MutableState organization, M131Application opportunity, VolunteerOrganizationDto stateR, VolunteerOpportunityDto stateS, M5.c_2 stateT, MutableState stateU, MutableState scope, MutableState application, MutableState otherState, Continuation completion) {
        super(2, completion);
        this.loadingState = loadingState;
        this.organization = organization;
        this.opportunity = opportunity;
        this.stateR = stateR;
        this.stateS = stateS;
        this.stateT = stateT;
        this.stateU = stateU;
        this.scope = scope;
        this.application = application;
        this.otherState = otherState;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new LaunchOpportunityJob(loadingState, organization, opportunity, stateR, stateS, stateT, stateU, scope, application, otherState, completion);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((LaunchOpportunityJob) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(result);
        M131Application app = this.opportunity;
        VolunteerOrganizationDto organizationDto = this.stateR;
        VolunteerOpportunityDto opportunityDto = this.stateS;
        // The flag is set before the task is built and handed off. The same organization state is
        // then given to the task as its last constructor argument, after otherState.
        this.organization.setValue(Boolean.TRUE);
        VolunteerModerationTask task = new VolunteerModerationTask(app, organizationDto, opportunityDto, (kotlin.jvm.functions.Function1) this.stateT, this.stateU, this.scope, this.application, this.otherState, this.organization);
        W5.x_2.w(this.loadingState, null, null, (kotlin.jvm.functions.Function2) (scope, continuation) -> task.run((Continuation) continuation), 3);
        return Unit.INSTANCE;
    }
}
