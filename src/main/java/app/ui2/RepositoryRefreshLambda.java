package app.ui2;

/**
 * Coroutine body that refreshes the repository once, with no suspension point, and returns the
 * wrapped refresh result.
 */
public final class RepositoryRefreshLambda extends E5.j_2 implements M5.e {
    public final f6.G_2 repository;

    public RepositoryRefreshLambda(f6.G_2 repository, C5.d_2 continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final C5.d_2 create(Object obj, C5.d_2 continuation) {
        return new RepositoryRefreshLambda(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RepositoryRefreshLambda) create((W5.v_2) obj, (C5.d_2) obj2)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        D5.a_2 coroutineSingletons = D5.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value before any work is done.
        Y3.C0_2.c(obj);
        return PrintExportActions.refreshResult(this.repository.j());
    }
}
