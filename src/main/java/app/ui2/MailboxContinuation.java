/*
 * Holds the suspended progress of the mailbox message handler in BusyFlagController.
 */
package app.ui2;

import cz.valrator.kontrola.data.SystemMailboxMessageDto;

import v0.IntState;
import v0.MutableState;

/**
 * Resume state for loadMailboxMessage (BusyFlagController.handleMailboxMessage); locals are spilled into these fields across suspension.
 */
public final class MailboxContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public IntState bodyState;
    public MutableState formatState;
    public int labelBits;
    public SystemMailboxMessageDto message;
    public Object result;
    public MutableState titleState;

    public MailboxContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        // Resuming stores the delivered result and sets the top bit of labelBits. It then
        // re-enters handleMailboxMessage with this object and null for each of the five other
        // arguments.
        return BusyFlagController.handleMailboxMessage(null, null, null, null, null, this);
    }
}
