/*
 * Resumption object for AdPreviewKt.sendPaidMessage: invokeSuspend stores the incoming result,
 * sets the sign bit of flags and calls sendPaidMessage with null for every argument except this
 * continuation.
 */
package app.ui2;

import cz.valrator.kontrola.data.PaidMessageRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class SendPaidMessageContinuation extends ContinuationImpl {

    public PaidMessageState owner;

    public DraftRegistry owner2;

    public PaidMessageRequest request;

    public Function0 callback;

    public int step;

    public Object result;

    public int flags;

    public SendPaidMessageContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only the top bit and leaves the lower bits of flags unchanged.
        this.flags |= Integer.MIN_VALUE;
        return AdPreviewKt.sendPaidMessage(null, null, null, null, null, this);
    }
}
