/*
 * Coroutine body that, when started, hands its captured scope, application, six v0.MutableState
 * objects and flag to BookingScreenUtils.refreshData in a single pass and then finishes with Unit.
 * invoke builds a fresh copy through create and runs it at once. Each call therefore starts from
 * the captured values and shares the same state objects with whoever created this instance.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

public final class SaveParcelContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements M5.Function2 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.MutableState firstState;
    public final v0.MutableState secondState;
    public final v0.MutableState thirdState;
    public final boolean flag;
    public final M131Application application;
    public final v0.MutableState fourthState;
    public final v0.MutableState fifthState;
    public final v0.MutableState sixthState;

    /**
     * super(2, continuation) declares arity 2, matching the two-argument invoke. Every captured
     * value is stored as given and later forwarded unchanged.
     */
    public SaveParcelContinuation(kotlinx.coroutines.CoroutineScope coroutineScope, v0.MutableState firstState, v0.MutableState secondState, v0.MutableState thirdState, boolean z, M131Application m131Application, v0.MutableState fourthState, v0.MutableState fifthState, v0.MutableState sixthState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.flag = z;
        this.application = m131Application;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The scope is the captured one, not the receiver passed in.
        return new SaveParcelContinuation(this.scope, this.firstState, this.secondState, this.thirdState, this.flag, this.application, this.fourthState, this.fifthState, this.sixthState, continuation);
    }

    /**
     * obj is cast to CoroutineScope only to satisfy create's signature. The copy runs immediately
     * with Unit as its resume value, and its result is discarded, so invoke always returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SaveParcelContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(y5.Unit.INSTANCE);
        return y5.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(obj);
        // The argument order differs from the constructor's: application moves up to second place
        // and flag moves to last. Reordering either parameter list must keep this call in step
        // with it.
        BookingScreenUtils.refreshData(this.scope, this.application, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.flag);
        return y5.Unit.INSTANCE;
    }
}
