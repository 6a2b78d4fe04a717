/*
 * Suspend lambda that returns the result of readPickedFile for the Context and Uri it captured.
 * invoke builds a fresh instance through create and runs its body once, passing Unit.
 */
package app.ui2;

import android.content.Context;
import android.net.Uri;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import M5.Function2;
import kotlin.Unit;

public final class ContextUriLoader extends SuspendLambda implements Function2 {
    public final Context $context;
    public final Uri $uri;

    public ContextUriLoader(Context context, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$uri = uri;
    }

    /**
     * Copies the captured context and uri into a new instance bound to the given continuation, so
     * each invoke starts from fresh coroutine state. The incoming value is ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ContextUriLoader(this.$context, this.$uri, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ContextUriLoader) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(result);
        // readPickedFile is a plain call with no continuation argument, so the body has no
        // suspension point. Its return value completes the lambda in a single step.
        return ReadPickedFileKt.readPickedFile(this.$context, this.$uri);
    }
}
