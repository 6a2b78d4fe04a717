/*
 * Coroutine body that turns a stored okhttp3 ResponseBody into a refresh result. It applies
 * f6.G_2Kt.j to the body and passes the outcome to PrintExportActions.refreshResult, whose value
 * is what invokeSuspend returns. invoke creates a fresh instance bound to the given continuation
 * and runs it at once.
 */
package app.ui2;

public final class RepositoryRefreshLambda extends E5.j_2 implements M5.e {
    public final okhttp3.ResponseBody repository;

    public RepositoryRefreshLambda(okhttp3.ResponseBody repository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RepositoryRefreshLambda(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RepositoryRefreshLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(obj);
        return PrintExportActions.refreshResult(f6.G_2Kt.j(this.repository));
    }
}
