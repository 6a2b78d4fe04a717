package app.ui2;

/**
 * Starts a layout load only when no document has been loaded yet.
 */
public final class EmptyStateCheck extends E5.j_2 implements M5.e {
    public final TicketLayoutViewModel viewModel;

    public final v0.V_2 stateFlow;

    public EmptyStateCheck(TicketLayoutViewModel ticketLayoutViewModel, v0.V_2 stateFlow, C5.d_2 continuation) {
        super(2, continuation);
        this.viewModel = ticketLayoutViewModel;
        this.stateFlow = stateFlow;
    }

    @Override
    public final C5.d_2 create(Object value, C5.d_2 continuation) {
        return new EmptyStateCheck(this.viewModel, this.stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((EmptyStateCheck) create((W5.v_2) coroutineScope, (C5.d_2) continuation)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        D5.a_2 coroutineSingletons = D5.a_2.COROUTINE_SUSPENDED;
        Y3.C0_2.c(result);
        // A non-null document means a load already completed, so running this again does not
        // reload it.
        if (((TicketLayoutState) this.stateFlow.getValue()).document == null) {
            // Argument 2 selects the task's load variant; the null is the continuation, which is
            // supplied later.
            RideCheckCoroutine task = new RideCheckCoroutine(2, null);
            this.viewModel.launchLoad(task);
        }
        return y5.p_2.a;
    }
}
