/*
 * Coroutine body that calls RecurringScheduleComponents.reloadServices once with a captured scope,
 * application, reservation id and key and three state holders. invoke makes a fresh copy through
 * create and runs it without suspending; reloadServices gets the captured scope, since create
 * ignores its value argument.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

public final class SegmentReloadAction extends E5.j_2 implements M5.e {
    public final kotlinx.coroutines.CoroutineScope scope;

    public final v0.V_2 stateFlow;

    public final v0.V_2 stateFlowB;

    public final M131Application application;

    public final String reservationId;
    public final String reservationKey;

    public final v0.V_2 stateFlowC;

    /**
     * Parameter order differs from the call: the constructor takes the two strings before the
     * state holders, while reloadServices takes stateFlow and stateFlowB before the application.
     * reservationId and reservationKey are both Strings, so swapping them compiles silently.
     */
    public SegmentReloadAction(kotlin.coroutines.Continuation continuation, kotlinx.coroutines.CoroutineScope coroutineScope, M131Application m131Application, String reservationId, String reservationKey, v0.V_2 stateFlow, v0.V_2 stateFlowB, v0.V_2 stateFlowC) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.stateFlow = stateFlow;
        this.stateFlowB = stateFlowB;
        this.application = m131Application;
        this.reservationId = reservationId;
        this.reservationKey = reservationKey;
        this.stateFlowC = stateFlowC;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SegmentReloadAction(continuation, this.scope, this.application, this.reservationId, this.reservationKey, this.stateFlow, this.stateFlowB, this.stateFlowC);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SegmentReloadAction) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(result);
        RecurringScheduleComponents.reloadServices(this.scope, this.stateFlow, this.stateFlowB, this.application, this.reservationId, this.reservationKey, this.stateFlowC);
        return y5.p_2.a;
    }
}
