/*
 * Continuation object handed to PrintExportActions.collectFlow. Nothing in this class writes its
 * public fields, and invokeSuspend re-enters collectFlow with the continuation itself as the final
 * argument.
 */
package app.ui2;

import app.core.CallbackRegistry;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function3;

import java.util.Iterator;
import java.util.List;

public final class FlowCollectContinuation extends ContinuationImpl {
    public CallbackRegistry L$0;
    public Function3 L$1;
    public List L$2;
    public Iterator L$3;
    public CollectorItem L$4;
    public Iterator L$5;
    public List L$6;
    public int I$0;
    public Object result;
    public int label;

    public FlowCollectContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit keeps the lower bits intact (label 2 becomes 0x80000002) before
        // control passes back to collectFlow.
        this.label |= Integer.MIN_VALUE;
        return PrintExportActions.collectFlow(false, null, 0, null, this);
    }
}
