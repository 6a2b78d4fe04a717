package app.ui2;

/**
 * Continuation for CreationStore2.runWithLoading; it holds the label and result so that the call
 * can resume.
 */
public final class CreationStoreContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final CreationStore2 owner;
    public Object result;

    public CreationStoreContinuation(CreationStore2 creationStore2, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = creationStore2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value before re-entering runWithLoading, which reads it from this
        // object.
        this.result = obj;
        // The sign bit marks a resumed call for the suspend function's state machine.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runWithLoading(null, this);
    }
}
