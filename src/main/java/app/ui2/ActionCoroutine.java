package app.ui2;

/**
 * Coroutine body that, when run, hands a guarded call to the view model's launchAction and returns
 * at once without suspending.
 */
public final class ActionCoroutine extends E5.j_2 implements M5.e {
    public final RegularFareViewModel viewModel;

    public ActionCoroutine(RegularFareViewModel regularFareViewModel, C5.d_2 continuation) {
        super(2, continuation);
        this.viewModel = regularFareViewModel;
    }

    @Override
    public final C5.d_2 create(Object obj, C5.d_2 continuation) {
        return new ActionCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance per call so each run starts with its own continuation state.
        ActionCoroutine actionCoroutine = (ActionCoroutine) create((W5.v_2) obj, (C5.d_2) obj2);
        y5.p_2 unit = y5.p_2.a;
        actionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        D5.a_2 coroutineSingletons = D5.a_2.COROUTINE_SUSPENDED;
        Y3.C0_2.c(obj);
        GuardedCallCoroutine guardedCall = new GuardedCallCoroutine(2, null);
        this.viewModel.launchAction(guardedCall);
        return y5.p_2.a;
    }
}
