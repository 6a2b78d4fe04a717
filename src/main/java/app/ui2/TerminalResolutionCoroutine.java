/*
 * Coroutine body for resolving a segment's terminals. Each run goes through create, which places
 * the captured scope, three mutable states, the remote resolution record and two terminal strings
 * into a new instance. invoke then runs that instance's invokeSuspend once. invokeSuspend rethrows
 * a failed resume result, hands everything to PreviewMapper.applyTerminalResolution and completes
 * with Unit. There is no suspension point, so the body finishes within the first call.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import cz.valrator.kontrola.data.SegmentTerminalResolutionRemote;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TerminalResolutionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope service;
    public final MutableState state;
    public final MutableState stateB;
    public final SegmentTerminalResolutionRemote remote;
    public final String terminalA;
    public final String terminalB;
    public final MutableState stateC;

    public TerminalResolutionCoroutine(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, SegmentTerminalResolutionRemote segmentTerminalResolutionRemote, String str, String str2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.service = coroutineScope;
        this.state = mutableState;
        this.stateB = mutableState2;
        this.remote = segmentTerminalResolutionRemote;
        this.terminalA = str;
        this.terminalB = str2;
        this.stateC = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per run keeps each continuation separate. The captured states and strings
        // are passed as the same references.
        return new TerminalResolutionCoroutine(this.service, this.state, this.stateB, this.remote, this.terminalA, this.terminalB, this.stateC, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope; any other type fails this cast.
        TerminalResolutionCoroutine terminalResolutionCoroutine = (TerminalResolutionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The value returned by invokeSuspend is ignored, and invoke always reports Unit.
        terminalResolutionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered as the resume result is thrown here, before any state is passed on.
        ResultKt.throwOnFailure(result);
        // Runs synchronously on the coroutine's thread; once it returns, the coroutine completes
        // with Unit.
        PreviewMapper.applyTerminalResolution(this.service, this.state, this.stateB, this.remote, this.terminalA, this.terminalB, this.stateC);
        return Unit.INSTANCE;
    }
}
