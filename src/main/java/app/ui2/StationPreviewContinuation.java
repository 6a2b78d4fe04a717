/*
 * Resumption object for CreationStore2.loadStationPreview. When resumed, it records the delivered
 * value in result, ORs Integer.MIN_VALUE into resultFlags, and calls that method again with itself
 * as the continuation and null or 0 for the other arguments.
 */
package app.ui2;

public final class StationPreviewContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String nameArg;
    public String keyArg;
    public String urlArg;
    public Object result;
    public int resultFlags;
    public final CreationStore2 owner;

    public StationPreviewContinuation(CreationStore2 owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.loadStationPreview(null, null, null, 0, null, this);
    }
}
