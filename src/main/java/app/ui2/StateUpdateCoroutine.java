/*
 * A suspend lambda that copies each emitted DownloadProgress into a shared MutableState. invoke
 * creates a fresh copy holding the value, then runs that copy once to completion without
 * suspending.
 */
package app.ui2;

import kotlin.coroutines.Continuation;
import app.core.Unit;
import app.coroutines.SuspendLambda;
import app.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.moderation.internal.ResultUtils;
import app.runtime.MutableState;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2 {
    // Value passed to this lambda, captured in create().
    public Object emitted;
    public final MutableState stateHolder;

    public StateUpdateCoroutine(MutableState stateHolder_, Continuation continuation) {
        super(2, continuation);
        this.stateHolder = stateHolder_;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StateUpdateCoroutine created = new StateUpdateCoroutine(this.stateHolder, continuation);
        // Each copy gets its own emitted value while sharing the same state, so a later emission
        // never changes the field of an earlier copy.
        created.emitted = value;
        return created;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument is cast to DownloadProgress, so any other type throws
        // ClassCastException here; null passes the cast and is stored as null.
        return ((StateUpdateCoroutine) create((DownloadProgress) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);

        DownloadProgress value = (DownloadProgress) emitted;
        stateHolder.setValue(value);
        return Unit.INSTANCE;
    }
}
