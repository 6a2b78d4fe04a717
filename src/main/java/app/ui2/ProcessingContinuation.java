package app.ui2;

/**
 * Continuation for TicketIssuanceStore.withLoading; it holds the label and result so that the call
 * can resume.
 */
public final class ProcessingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final TicketIssuanceStore owner;
    public Object result;

    public ProcessingContinuation(TicketIssuanceStore issuanceStore, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = issuanceStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value before re-entering withLoading, which reads it from this
        // object.
        this.result = obj;
        // The sign bit marks a resumed call for the suspend function's state machine.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runBusy(null, this);
    }
}
