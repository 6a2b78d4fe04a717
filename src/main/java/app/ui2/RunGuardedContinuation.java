/*
 * Resume state for TicketLayoutViewModel2.runGuarded. On resumption it saves the result, sets the
 * sign bit of label and calls runGuarded again with itself as the continuation.
 */
package app.ui2;

public final class RunGuardedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final TicketLayoutViewModel2 owner;

    public RunGuardedContinuation(TicketLayoutViewModel2 ta, kotlin.coroutines.Continuation cVar) {
        super(cVar);
        this.owner = ta;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runGuarded(null, this);
    }
}
