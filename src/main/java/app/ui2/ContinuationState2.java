/*
 * Continuation state for flushPendingMessageIds. The fields keep its locals across suspension
 * points, and invokeSuspend stores the resumed result and re-enters that function with this
 * object.
 */
package app.ui2;

import java.util.Iterator;
import java.util.List;

public final class ContinuationState2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public cz.valrator.kontrola.M131Application.PendingIdQueue state;
    public M5.e block;
    public Iterator iterator;
    public List items;
    public Object result;
    public int label;

    public ContinuationState2(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label before re-entering marks this continuation as being
        // resumed. This is the usual pattern for a suspend function's continuation class.
        this.label |= Integer.MIN_VALUE;
        return FlushPendingMessageIdsKt.flushPendingMessageIds(false, false, null, 0, null, this);
    }
}
