/*
 * Carries the suspended state of BrandingUtils.runWithLoadingFlag: two spilled MutableState
 * references, the last result and a label. On resumption, invokeSuspend records the result, sets
 * the label's sign bit and calls runWithLoadingFlag again with this continuation, passing null for
 * its other three arguments.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendRouteContinuation extends ContinuationImpl {
    public MutableState spilledState1;

    public MutableState spilledState2;

    public Object result;

    public int label;

    public SuspendRouteContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only the sign bit, so label 1 becomes -2147483647 and the low
        // bits are kept.
        this.label |= Integer.MIN_VALUE;
        return BrandingUtils.runWithLoadingFlag(null, null, null, this);
    }
}
