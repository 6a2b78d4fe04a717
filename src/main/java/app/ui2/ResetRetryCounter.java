/*
 * Coroutine body that replaces a status map held in state with an empty map and bumps a tick
 * counter, but only when a key is present and the captured map is empty. invoke builds a fresh
 * copy through create and runs its body at once. The body never suspends. Both MutableState
 * objects are shared with the code that built the lambda, so that code sees the writes.
 */
package app.ui2;

import app.collections.EmptyMap;
import kotlin.coroutines.Continuation;
import app.core.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.functions.CoroutineFunction2;
import app.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.moderation.internal.ResultUtils;
import app.runtime.MutableState;
import java.util.Map;

public final class ResetRetryCounter extends SuspendLambda implements CoroutineFunction2 {
    public final String $key;
    public final Map $statuses;
    public final MutableState $statusTick$delegate;
    public final MutableState $ticketStatuses$delegate;

    public ResetRetryCounter(String str, Map map, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$key = str;
        this.$statuses = map;
        this.$ticketStatuses$delegate = mutableState;
        this.$statusTick$delegate = mutableState2;
    }

    /**
     * Ignores the scope argument and copies the four captured references, so every run works on
     * the same map and state objects.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.$ticketStatuses$delegate;
        MutableState mutableState2 = this.$statusTick$delegate;
        return new ResetRetryCounter(this.$key, this.$statuses, mutableState, mutableState2, continuation);
    }

    @Override // CoroutineFunction2
    public final Object invoke(Object obj, Object obj2) {
        ResetRetryCounter resetRetryCounter = (ResetRetryCounter) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        resetRetryCounter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // The map's emptiness is read when the body runs, not when the lambda is built; a null key
        // skips both writes.
        if (this.$key != null && this.$statuses.isEmpty()) {
            this.$ticketStatuses$delegate.setValue(EmptyMap.INSTANCE);
            MutableState mutableState = this.$statusTick$delegate;
            // Reads the tick, adds one and writes it back, so 4 becomes 5; the stored value must
            // be a Number, and Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
            mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() + 1));
        }
        return Unit.INSTANCE;
    }
}
