/*
 * Continuation used by CreationStateHolder.runGuarded. When resumed, it stores the result, sets
 * the top bit of label while keeping its lower bits, and calls runGuarded again with null and
 * itself, returning what that call returns.
 */
package app.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HbSuspendContinuation extends ContinuationImpl {
    public final CreationStateHolder owner;
    public Object result;
    public int label;

    public HbSuspendContinuation(CreationStateHolder owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runGuarded(null, this);
    }
}
