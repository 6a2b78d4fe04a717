/*
 * Coroutine body that asks the stored EventViewModel to refresh using a ValueSyncCoroutine built
 * from an event slug, an organizer slug and a page size. invoke builds a fresh copy for the given
 * continuation, runs the body once, and returns Unit whatever invokeSuspend returns.
 */
package app.ui2;

public final class SendRequestLambda extends E5.j_2 implements M5.e {
    public final String eventSlug;
    public final String organizerSlug;
    public final int pageSize;
    public final EventViewModel service;

    /**
     * The two strings are stored in order as eventSlug then organizerSlug, so swapping the call
     * arguments silently swaps them in the request.
     */
    public SendRequestLambda(EventViewModel service, String str, String str2, int i, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.eventSlug = str;
        this.organizerSlug = str2;
        this.pageSize = i;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SendRequestLambda(this.service, this.eventSlug, this.organizerSlug, this.pageSize, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendRequestLambda lambda = (SendRequestLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = y5.p_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(obj);
        // The three values go to ValueSyncCoroutine in the same order they were received.
        ValueSyncCoroutine request = new ValueSyncCoroutine(this.eventSlug, this.organizerSlug, this.pageSize);
        this.service.refreshFleet(request);
        return y5.p_2.a;
    }
}
