/*
 * Coroutine body that packages the captured token and message into a KeyValueLoadCoroutine and
 * passes it to the view model's rejectEvent. It does not suspend or wait for that work; invoke
 * builds a fresh copy through create and runs it at once, and create reuses the same view model,
 * token and message.
 */
package app.ui2;

public final class ErrorReportCoroutine extends E5.j_2 implements M5.e {
    public final EventViewModel client;

    public final String token;

    public final String message;

    public ErrorReportCoroutine(EventViewModel eventViewModel, String token, String message, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.client = eventViewModel;
        this.token = token;
        this.message = message;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ErrorReportCoroutine(this.client, this.token, this.message, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ErrorReportCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(result);
        // The third argument is null; token and message are forwarded as given, with no check for
        // null or empty values.
        KeyValueLoadCoroutine task = new KeyValueLoadCoroutine(this.token, this.message, null);
        this.client.rejectEvent(task);
        return y5.p_2.a;
    }
}
