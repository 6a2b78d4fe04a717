/*
 * Runs a one-step coroutine that opens a conversation detail for a given subject: create copies
 * the captured scope, application, subject and five states into a fresh instance, invoke starts
 * that instance, and invokeSuspend calls ConversationUi.openDetail once. It never suspends, so the
 * result is always Unit.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

public final class ProcessMessageCoroutine extends E5.j_2 implements M5.e {

    public final String subject;

    public final kotlinx.coroutines.CoroutineScope scope;

    public final v0.V_2 stateA;

    public final v0.V_2 stateB;

    public final v0.V_2 stateC;

    public final M131Application application;

    public final v0.V_2 stateD;

    public final v0.V_2 stateE;

    public ProcessMessageCoroutine(kotlin.coroutines.Continuation continuation, kotlinx.coroutines.CoroutineScope scope2, M131Application application3, String str4, v0.V_2 mutableState5, v0.V_2 mutableState6, v0.V_2 mutableState7, v0.V_2 mutableState8, v0.V_2 mutableState9) {
        super(2, continuation);
        this.subject = str4;
        this.scope = scope2;
        this.stateA = mutableState5;
        this.stateB = mutableState6;
        this.stateC = mutableState7;
        this.application = application3;
        this.stateD = mutableState8;
        this.stateE = mutableState9;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        // A new instance per call keeps each run separate from the instance that created it while
        // reusing the same captured values.
        return new ProcessMessageCoroutine(continuation, this.scope, this.application, this.subject, this.stateA, this.stateB, this.stateC, this.stateD, this.stateE);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object p1) {
        ProcessMessageCoroutine coroutine = (ProcessMessageCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) p1);
        kotlin.Unit unit = y5.p_2.a;
        // invokeSuspend is called directly with Unit and its return value is discarded; the same
        // Unit is returned to the caller.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(result);
        String subject = this.subject;
        // A null subject makes the call a no-op: openDetail is skipped and Unit is still returned.
        if (subject != null) {
            ConversationUi.openDetail(this.stateA, this.scope, this.stateB, this.stateC, this.application, subject, this.stateD, this.stateE);
        }
        return y5.p_2.a;
    }
}
