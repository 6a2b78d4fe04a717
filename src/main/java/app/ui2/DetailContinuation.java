/*
 * Records a resumed result and re-enters CreationViewModel2.runGuarded with a null first argument
 * and itself, so that suspend call continues from the step stored in label.
 */
package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DetailContinuation extends ContinuationImpl {
    public Object result;
    public final /* synthetic */ CreationViewModel2 this$0;
    public int label;

    public DetailContinuation(CreationViewModel2 creationViewModel2, Continuation continuation) {
        super(continuation);
        this.this$0 = creationViewModel2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Following the Kotlin coroutine convention, the sign bit marks this continuation as
        // resumed rather than newly created.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runGuarded(null, this);
    }
}
