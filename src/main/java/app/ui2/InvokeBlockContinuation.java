/*
 * Wraps a fixed block and its NativeRideBookingResult receiver so they can run as a two-argument
 * coroutine step. invoke copies this object onto the given continuation through create, then
 * invokeSuspend runs the block once on the receiver and returns y5.p_2.a.
 */
package app.ui2;

public final class InvokeBlockContinuation extends E5.j_2 implements M5.e {
    public final M5.c_2 block;
    public final NativeRideBookingResult receiver;

    public InvokeBlockContinuation(M5.c_2 function1, NativeRideBookingResult nativeRideBookingResult, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.block = function1;
        this.receiver = nativeRideBookingResult;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InvokeBlockContinuation(this.block, this.receiver, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws; create ignores it, so
        // only the continuation carries over.
        return ((InvokeBlockContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(obj);
        this.block.invoke(this.receiver);
        return y5.p_2.a;
    }
}
