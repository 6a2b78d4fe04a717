/*
 * Coroutine body that starts a load only when the ticket layout has no document yet. It reads the
 * state holder's current value at the moment it runs, so a document that arrived earlier
 * suppresses the load, and running it again after a successful load does nothing.
 */
package app.ui2;

public final class EmptyStateCheck extends E5.j_2 implements M5.e {
    public final TicketLayoutViewModel viewModel;

    public final v0.V_2 stateFlow;

    public EmptyStateCheck(TicketLayoutViewModel ticketLayoutViewModel, v0.V_2 stateFlow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = ticketLayoutViewModel;
        this.stateFlow = stateFlow;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new EmptyStateCheck(this.viewModel, this.stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((EmptyStateCheck) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(result);
        // A null document is the only trigger; a state that holds a document, even a stale one, is
        // left alone.
        if (((TicketLayoutState) this.stateFlow.getValue()).getDocument() == null) {
            RideCheckCoroutine task = new RideCheckCoroutine(2, null);
            this.viewModel.launchLoad(task);
        }
        return y5.p_2.a;
    }
}
