/*
 * Resumption state for booking.ViewModel.prepareMutation. invokeSuspend stores the resumed value
 * in result, sets the top bit of label and calls prepareMutation again with this same object.
 */
package app.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final booking.ViewModel session;

    public LoadContinuation(booking.ViewModel bookingSession, ContinuationImpl continuation) {
        super(continuation);
        this.session = bookingSession;
    }

    @Override  // ContinuationImpl
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        this.label |= 0x80000000;
        return this.session.prepareMutation(this);
    }
}
