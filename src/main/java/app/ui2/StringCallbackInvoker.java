/*
 * Wraps a one-argument callback and a string as a coroutine body that, when run in a
 * CoroutineScope, calls the callback with that string once and completes with Unit without
 * suspending.
 */
package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StringCallbackInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ Function1 $callback;
    public final /* synthetic */ String value;

    public StringCallbackInvoker(String str, Function1 function1, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.$callback = function1;
        this.value = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        Function1 function1 = this.$callback;
        return new StringCallbackInvoker(this.value, function1, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((StringCallbackInvoker) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result here, before the callback can run.
        ResultKt.throwOnFailure(obj);
        this.$callback.invoke(this.value);
        return Unit.INSTANCE;
    }
}
