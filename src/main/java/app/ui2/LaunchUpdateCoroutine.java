/*
 * Wraps a single call to EventComposables.launchUpdate in a suspend lambda so that a coroutine can
 * start it. invoke builds a copy bound to the supplied continuation and runs invokeSuspend once.
 * That call forwards the captured scope, application, token and five state holders, then returns
 * Unit. The class has no logic of its own beyond this forwarding.
 */
package app.ui2;

import app.moderation.internal.ResultUtils;
import cz.valrator.kontrola.M131Application;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import runtime.ObservableState;

public final class LaunchUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final ObservableState stateA;
    public final ObservableState stateB;
    public final M131Application application;
    public final String token;
    public final ObservableState stateC;
    public final ObservableState stateD;
    public final ObservableState stateE;

    /**
     * Unlike the other launchers here, the continuation comes first; create keeps this order when
     * it rebuilds the instance.
     */
    public LaunchUpdateCoroutine(Continuation continuation, CoroutineScope coroutineScope, M131Application m131Application, String str, ObservableState observableState, ObservableState observableState2, ObservableState observableState3, ObservableState observableState4, ObservableState observableState5) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.stateA = observableState;
        this.stateB = observableState2;
        this.application = m131Application;
        this.token = str;
        this.stateC = observableState3;
        this.stateD = observableState4;
        this.stateE = observableState5;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LaunchUpdateCoroutine(continuation, this.scope, this.application, this.token, this.stateA, this.stateB, this.stateC, this.stateD, this.stateE);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchUpdateCoroutine coroutine = (LaunchUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        // Argument order differs from field order: stateA comes before the scope, stateB and
        // stateC come before the application and token, and stateD and stateE come last.
        EventComposables.launchUpdate(this.stateA, this.scope, this.stateB, this.stateC, this.application, this.token, this.stateD, this.stateE);
        return Unit.INSTANCE;
    }
}
