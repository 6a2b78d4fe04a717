/*
 * Resumption object for CreationStore2.loadRouteReview: each resume records the incoming result,
 * sets a flag in stateBits and calls that method again with this object as the continuation.
 */
package app.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public String firstArgument;
    public String secondArgument;
    public Object result;
    public int stateBits;
    public final CreationStore2 store;

    public SuspendStateMachine(CreationStore2 creationStore, ContinuationImpl continuation) {
        super(continuation);
        this.store = creationStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the continuation as resumed before re-entering the suspend function.
        this.stateBits |= Integer.MIN_VALUE;
        return this.store.loadRouteReview(null, null, this);
    }
}
