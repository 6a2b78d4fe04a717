/*
 * Coroutine body that starts organization loading through
 * StudioNotificationPresentation.startLoading with the captured scope, application, entity and
 * three states. create copies every captured field into a new instance bound to the given
 * continuation. invoke then runs that instance's invokeSuspend once. invokeSuspend calls
 * startLoading without suspending and then returns.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;

public final class OrganizationSaveJob extends E5.j_2 implements M5.e {

    public final M131Application application;
    public final v0.V_2 state, stateA, stateB;
    public final OrganizationEntity entity;

    public final kotlinx.coroutines.CoroutineScope scope;

    public OrganizationSaveJob(kotlinx.coroutines.CoroutineScope scope, v0.V_2 state, M131Application m131Application, OrganizationEntity entity, v0.V_2 stateA, v0.V_2 stateB, kotlin.coroutines.Continuation continuation) {
        // The 2 given to the superclass constructor matches the two arguments invoke takes.
        super(2, continuation);
        this.scope = scope;
        this.state = state;
        this.application = m131Application;
        this.entity = entity;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        v0.V_2 mutableState = this.stateA;
        return new OrganizationSaveJob(this.scope, this.state, this.application, this.entity, mutableState, this.stateB, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OrganizationSaveJob job = (OrganizationSaveJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = y5.p_2.a;
        // The value of invokeSuspend is discarded, and invoke returns y5.p_2.a whatever
        // startLoading did.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(obj);
        StudioNotificationPresentation.startLoading(this.scope, this.application, this.entity, this.state, this.stateA, this.stateB);
        return y5.p_2.a;
    }
}
