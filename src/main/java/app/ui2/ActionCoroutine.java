/*
 * A coroutine body that, each time it runs, builds a GuardedCallCoroutine with the arguments 2 and
 * null and hands it to the view model's launchAction. It then finishes without suspending.
 */
package app.ui2;

public final class ActionCoroutine extends E5.j_2 implements M5.e {
    public final RegularFareViewModel viewModel;

    public ActionCoroutine(RegularFareViewModel regularFareViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = regularFareViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each run gets a fresh instance bound to the given continuation, and only the view model
        // is carried over.
        return new ActionCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ActionCoroutine actionCoroutine = (ActionCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = y5.p_2.a;
        // The Unit value is returned directly because the body never suspends.
        actionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(obj);
        GuardedCallCoroutine guardedCall = new GuardedCallCoroutine(2, null);
        this.viewModel.launchAction(guardedCall);
        return y5.p_2.a;
    }
}
