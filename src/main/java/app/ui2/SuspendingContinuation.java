/*
 * Resumes CreationStore.load: stores the incoming result, marks label and calls load again with
 * null and this continuation.
 */
package app.ui2;

public final class SuspendingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;

    public int label;

    public final CreationStore store;

    public SuspendingContinuation(CreationStore creationStore, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.store = creationStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31 and keeps the lower bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.store.load(null, this);
    }
}
