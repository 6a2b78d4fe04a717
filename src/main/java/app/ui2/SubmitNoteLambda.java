/*
 * A two-parameter coroutine body that builds a KeyedLoadCoroutine from the stored title, body and
 * index and passes it to the repository's cancelEvent.
 */
package app.ui2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.CoroutineFunction2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SubmitNoteLambda extends SuspendLambda implements CoroutineFunction2 {
    public final EventViewModel repository;
    public final String title;
    public final String body;
    public final int index;

    public SubmitNoteLambda(EventViewModel repository, String title, String body, int index, Continuation completion) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, completion);
        this.repository = repository;
        this.title = title;
        this.body = body;
        this.index = index;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; the captured fields are copied into a new instance bound
        // to the given completion.
        return new SubmitNoteLambda(this.repository, this.title, this.body, this.index, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SubmitNoteLambda lambda = (SubmitNoteLambda)this.create((CoroutineScope)p1, (Continuation)p2);
        Unit unit = Unit.INSTANCE;
        // The body runs at once on the calling thread, and Unit is returned whatever invokeSuspend
        // yields.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows the exception when the resumed result is a failure, before any
        // work is done.
        ResultKt.throwOnFailure(result);
        int loadKey = this.index;
        String key = this.title;
        String value = this.body;
        KeyedLoadCoroutine pagingSource = new KeyedLoadCoroutine(key, value, loadKey);
        this.repository.cancelEvent(pagingSource);
        return Unit.INSTANCE;
    }
}
