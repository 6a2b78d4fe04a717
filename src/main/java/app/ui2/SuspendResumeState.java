/*
 * Holds the resume point of a suspended RegularFareStore.execute call. On resumption it stores the
 * incoming result and calls execute again with null and itself.
 */
package app.ui2;

public final class SuspendResumeState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final RegularFareStore owner;
    public int state;

    public SuspendResumeState(RegularFareStore store, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption before re-entering the store
        this.state |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
