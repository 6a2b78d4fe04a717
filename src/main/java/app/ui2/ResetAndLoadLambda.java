/*
 * Coroutine body that clears the error and previous results and, when a query is present, starts a
 * new load through PreviewMapper.loadResults with the same scope, application and state holders.
 * invoke discards the result of invokeSuspend and always returns Unit. create copies every
 * captured reference into a new instance for the given continuation.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

public final class ResetAndLoadLambda extends E5.j_2 implements M5.e {
    public final M131Application application;
    public final v0.V_2 errorState;
    public final v0.V_2 filterState;
    public final v0.V_2 pageState;
    public final v0.V_2 queryState;
    public final v0.V_2 resultState;
    public final v0.V_2 selectionState;
    public final kotlinx.coroutines.CoroutineScope scope;

    public ResetAndLoadLambda(kotlin.coroutines.Continuation continuation, kotlinx.coroutines.CoroutineScope scope, M131Application m131Application, v0.V_2 errorState, v0.V_2 resultState, v0.V_2 queryState, v0.V_2 filterState, v0.V_2 pageState, v0.V_2 selectionState) {
        super(2, continuation);
        this.errorState = errorState;
        this.resultState = resultState;
        this.queryState = queryState;
        this.scope = scope;
        this.filterState = filterState;
        this.pageState = pageState;
        this.application = m131Application;
        this.selectionState = selectionState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ResetAndLoadLambda(continuation, this.scope, this.application, this.errorState, this.resultState, this.queryState, this.filterState, this.pageState, this.selectionState);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetAndLoadLambda lambda = (ResetAndLoadLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = y5.p_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(obj);
        // Both holders are cleared before the query check, so a null query still wipes the error
        // and the old results.
        this.errorState.setValue(null);
        this.resultState.setValue(null);
        // With a null query the body ends here and nothing is loaded; any non-null text, even an
        // empty one, goes on to PreviewMapper.loadResults.
        if (((String) this.queryState.getValue()) != null) {
            PreviewMapper.loadResults(this.queryState, this.scope, this.filterState, this.pageState, this.application, null, this.errorState, this.selectionState);
        }
        return y5.p_2.a;
    }
}
