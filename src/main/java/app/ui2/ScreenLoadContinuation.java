/*
 * Holds the resumption state for CreationViewModel.runWhileBusy and re-enters that method on
 * resume with a null first argument.
 */
package app.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScreenLoadContinuation extends ContinuationImpl {
    /**
     * label tracks where the suspended call stopped; result holds the value it resumes with.
     */
    public Object result;
    public int label;
    public final CreationViewModel owner;

    public ScreenLoadContinuation(CreationViewModel creationViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = creationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resumed call before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.owner.runWhileBusy(null, this);
    }
}
