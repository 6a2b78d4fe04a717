/*
 * Coroutine body that calls ConversationUi.loadNextPage once with the captured scope, application
 * and six state holders and true as the last argument. invoke makes a fresh copy through create
 * and runs it without suspending; create ignores its value argument, so loadNextPage always
 * receives the scope captured at construction, not the one this coroutine runs in.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

public final class SegmentRefreshCoroutine extends E5.j_2 implements M5.e {
    public final kotlinx.coroutines.CoroutineScope scope;

    public final v0.V_2 flowA;

    public final v0.V_2 flowB;

    public final v0.V_2 flowC;

    public final M131Application application;
    public final v0.V_2 flowD;
    public final v0.V_2 flowE;
    public final v0.V_2 flowF;

    /**
     * The continuation comes first here, while loadNextPage takes the scope and application first;
     * the six v0.V_2 holders must keep the A to F order, because swapped holders still compile.
     */
    public SegmentRefreshCoroutine(kotlin.coroutines.Continuation continuation, kotlinx.coroutines.CoroutineScope coroutineScope, M131Application m131Application, v0.V_2 flowA, v0.V_2 flowB, v0.V_2 flowC, v0.V_2 flowD, v0.V_2 flowE, v0.V_2 flowF) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.flowA = flowA;
        this.flowB = flowB;
        this.flowC = flowC;
        this.application = m131Application;
        this.flowD = flowD;
        this.flowE = flowE;
        this.flowF = flowF;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SegmentRefreshCoroutine(continuation, this.scope, this.application, this.flowA, this.flowB, this.flowC, this.flowD, this.flowE, this.flowF);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SegmentRefreshCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(result);
        ConversationUi.loadNextPage(this.scope, this.application, this.flowA, this.flowB, this.flowC, this.flowD, this.flowE, this.flowF, true);
        return y5.p_2.a;
    }
}
