/*
 * Resumes owner.loadContext after a suspension, keeping the delivered value in result and passing
 * itself back in.
 */
package app.ui2;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public booking.ViewModel session;
    public Object result;
    public int label;
    public final booking.ViewModel owner;

    public FetchContinuation(
            booking.ViewModel session,
            kotlin.coroutines.jvm.internal.ContinuationImpl continuation
    ) {
        super(continuation);
        this.owner = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // By this point the sign bit of label is set while its low bits are kept: label 1 becomes
        // -2147483647.
        return this.owner.loadContext(this);
    }
}
