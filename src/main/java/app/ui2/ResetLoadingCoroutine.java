/*
 * A coroutine body that sets a v0.V_2 boolean state to false through
 * AiSettingsScreens.setBooleanState3 and finishes without suspending.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final v0.V_2 state;

    public ResetLoadingCoroutine(v0.V_2 mutableState, Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    /**
     * create builds a fresh instance around the same state object, so every launch writes to that
     * one state.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetLoadingCoroutine(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke creates the coroutine and runs its body at once with Unit as the resume value.
        // Because the body never suspends, invoke always returns Unit.
        ResetLoadingCoroutine lambda = (ResetLoadingCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(obj);
        AiSettingsScreens.setBooleanState3(this.state, false);
        return Unit.INSTANCE;
    }
}
