package app.ui2;

public final class ContinuationState3 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;

    public int label;

    public ContinuationState3(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed for the suspend function's state machine.
        this.label |= Integer.MIN_VALUE;
        // Resumes by calling fetchMailPage again with only this continuation; the other arguments
        // are null.
        return AdPreviewKt.fetchMailPage(null, null, null, null, null, this);
    }
}
