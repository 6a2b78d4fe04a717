/*
 * Resets a loading flag and a result holder, then starts a separate loader coroutine for one
 * token. invoke builds a fresh copy bound to the caller's continuation and runs it once.
 * invokeSuspend marks loading, clears the previous result and launches EventMediaLoadBlock on the
 * captured scope, giving it the application, the token and the three state holders. It returns
 * Unit without waiting for that loader, so results and errors reach the UI only through the shared
 * ObservableState fields.
 */
package app.ui2;

import app.moderation.internal.ResultUtils;
import coroutines.CoroutineLauncher;
import cz.valrator.kontrola.M131Application;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import runtime.ObservableState;

public final class EventMediaLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final ObservableState loadingState;
    public final ObservableState resultState;
    public final M131Application application;
    public final String token;
    public final ObservableState errorState;

    public EventMediaLaunchCoroutine(CoroutineScope coroutineScope, ObservableState observableState, ObservableState observableState2, M131Application m131Application, String str, ObservableState observableState3, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.loadingState = observableState;
        this.resultState = observableState2;
        this.application = m131Application;
        this.token = str;
        this.errorState = observableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every captured field into a new instance, so each run has its own continuation
        // but shares the same state holders.
        return new EventMediaLaunchCoroutine(this.scope, this.loadingState, this.resultState, this.application, this.token, this.errorState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope passed in is cast but create does not use it; the launch later uses the
        // captured scope field.
        EventMediaLaunchCoroutine coroutine = (EventMediaLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        // Loading is set and the old result cleared before the launch, so anything the loader
        // writes to these holders comes after this reset.
        FareComposables.updateBoolean(this.loadingState, true);
        this.resultState.setValue(null);
        EventMediaLoadBlock loader = new EventMediaLoadBlock(null, this.application, this.token, this.errorState, this.resultState, this.loadingState);
        CoroutineLauncher.launch(this.scope, null, null, loader, 3);
        return Unit.INSTANCE;
    }
}
