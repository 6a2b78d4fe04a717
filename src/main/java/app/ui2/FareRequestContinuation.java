/*
 * Holds the suspended state of session.requestQuote: the saved request, the resume label and the
 * last result. When resumed, it re-enters requestQuote with itself.
 */
package app.ui2;

import cz.valrator.kontrola.data.SegmentFareRequest;

public final class FareRequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public SegmentFareRequest request;

    public int label;

    public final booking.ViewModel session;

    public Object result;

    public FareRequestContinuation(booking.ViewModel session, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.session = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entry so that requestQuote can read the value it was resumed with.
        this.result = obj;
        // Flags the call as a resumption so the suspend function restores its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.session.requestQuote(this);
    }
}
