/*
 * A continuation object for CreationFormViewModel.submitCompositionCheck. It stores the resumed
 * result and re-enters that method with itself, and its payload and label fields persist on this
 * object between calls.
 */
package app.ui2;

public final class StateMachineContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CreationEventFormState payload;
    public Object result;
    public int label;
    public final CreationFormViewModel org;

    public StateMachineContinuation2(CreationFormViewModel creationFormViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.org = creationFormViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entry so submitCompositionCheck can read the result from this object.
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= 0x80000000;
        return this.org.submitCompositionCheck(this);
    }
}
