/*
 * Holds a captured Exception and v0.V_2 state for a two-argument coroutine body that, once run,
 * sets the state to what BookingScreenUtils.extractErrorMessage returns for the error, given a
 * fixed Czech fallback sentence and null. invoke calls create to copy both captured values into a
 * fresh instance bound to the given continuation, then runs invokeSuspend; the body passes the
 * incoming result to Y3.C0_2.c first and returns y5.p_2.a with no suspending call.
 */
package app.ui2;

public final class ErrorMessageSetter extends E5.j_2 implements M5.e {
    public final Exception error;
    public final v0.V_2 state;

    public ErrorMessageSetter(final Exception error, final v0.V_2 state, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.error = error;
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation continuation) {
        return new ErrorMessageSetter(this.error, this.state, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ErrorMessageSetter) this.create((kotlinx.coroutines.CoroutineScope) o, (kotlin.coroutines.Continuation) o2)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED;
        coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(o);
        this.state.setValue(BookingScreenUtils.extractErrorMessage(this.error, "Nastavení se nepodařilo načíst.", null));
        return y5.p_2.a;
    }
}
