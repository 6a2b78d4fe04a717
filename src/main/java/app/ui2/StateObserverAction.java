/*
 * Coroutine body that asks the view model to load only when nothing has been previewed yet. It
 * reads uiState as a CreationIssuanceState and, when getPreview() is null, submits a
 * LoadStateCoroutine of kind 2 to viewModel.
 */
package app.ui2;

public final class StateObserverAction extends E5.j_2 implements M5.e {

    public final IssuanceViewModel viewModel;

    public final v0.V_2 uiState;

    public StateObserverAction(IssuanceViewModel viewModel, v0.V_2 uiState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new StateObserverAction(this.viewModel, this.uiState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StateObserverAction action = (StateObserverAction) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = y5.p_2.a;
        // The result of invokeSuspend is discarded and unit is returned in its place.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(result);
        // The check runs once each time the body runs, and any non-null preview skips the submit.
        if (((CreationIssuanceState) this.uiState.getValue()).getPreview() == null) {
            this.viewModel.submit(new LoadStateCoroutine(2, null));
        }
        return y5.p_2.a;
    }
}
