/*
 * Resumption state for RegularFareStore.load. invokeSuspend stores the resumed value in result,
 * sets the top bit of label and re-enters load with two null arguments and this same object.
 */
package app.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RegularFareStore store;

    public SaveContinuation(RegularFareStore regularFareStore, ContinuationImpl continuation) {
        super(continuation);
        this.store = regularFareStore;
    }

    @Override  // ContinuationImpl
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        this.label |= 0x80000000;
        return this.store.load(null, null, this);
    }
}
