/*
 * Resumption record for owner.refreshStatus. invokeSuspend stores the delivered result, sets the
 * sign bit of signFlags (Integer.MIN_VALUE) while keeping its other bits, and re-enters
 * refreshStatus with this same continuation.
 */
package app.ui2;

public final class StateMachineContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public booking.ViewModel pendingOwner;
    public Object result;
    public int signFlags;
    public final booking.ViewModel owner;

    public StateMachineContinuation(booking.ViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        this.result = arg;
        this.signFlags |= Integer.MIN_VALUE;
        return this.owner.refreshStatus(this);
    }
}
