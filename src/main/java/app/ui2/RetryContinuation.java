package app.ui2;

/**
 * Continuation object for BookingSession.prepareMutation; label holds the resume point.
 */
public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final booking.ViewModel this$0;

    public RetryContinuation(booking.ViewModel bookingSession, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = bookingSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumption so the suspend function continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.prepareMutation(this);
    }
}
