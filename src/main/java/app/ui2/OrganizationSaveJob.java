package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;

/**
 * Coroutine that calls startLoading once with the captured scope, entity and three states, then
 * completes.
 */
public final class OrganizationSaveJob extends E5.j_2 implements M5.e {

    public final M131Application application;
    public final v0.V_2 state, stateA, stateB;
    public final OrganizationEntity entity;

    public final W5.v_2 scope;

    public OrganizationSaveJob(W5.v_2 scope, v0.V_2 state, M131Application m131Application, OrganizationEntity entity, v0.V_2 stateA, v0.V_2 stateB, C5.d_2 continuation) {
        this.scope = scope;
        this.state = state;
        this.application = m131Application;
        this.entity = entity;
        this.stateA = stateA;
        this.stateB = stateB;
        super(2, continuation);
    }

    @Override
    public final C5.d_2 create(Object obj, C5.d_2 continuation) {
        v0.V_2 mutableState = this.stateA;
        return new OrganizationSaveJob(this.scope, this.state, this.application, this.entity, mutableState, this.stateB, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OrganizationSaveJob job = (OrganizationSaveJob) create((W5.v_2) obj, (C5.d_2) obj2);
        y5.p_2 unit = y5.p_2.a;
        // The body's result is ignored, and unit is always returned.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        D5.a_2 coroutineSingletons = D5.a_2.COROUTINE_SUSPENDED;
        Y3.C0_2.c(obj);
        // Runs without suspending, so this method returns only after startLoading returns.
        StudioNotificationPresentation.startLoading(this.scope, this.application, this.entity, this.state, this.stateA, this.stateB);
        return y5.p_2.a;
    }
}
