/*
 * Runs as a coroutine body that publishes one ActionCall, built from three captured strings and a
 * number, to the captured EventViewModel. create copies the captured values onto a new
 * continuation, invoke builds that copy and runs invokeSuspend, and invokeSuspend does the work
 * without suspending.
 */
package app.ui2;

import app.moderation.internal.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body that hands the captured values to the view model as an {@link ActionCall}. */
public final class ForwardSuspendLambda extends SuspendLambda implements Functions.CoroutineFunction2 {

    public final EventViewModel viewModel;

    public final String firstText;

    public final String secondText;

    public final String thirdText;

    public final int number;

    public ForwardSuspendLambda(EventViewModel viewModel, String firstText, String secondText, String thirdText, int number, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) arguments of invoke.
        super(2, continuation);
        this.viewModel = viewModel;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.number = number;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        String thirdText = this.thirdText;
        int number = this.number;
        return new ForwardSuspendLambda(this.viewModel, this.firstText, this.secondText, thirdText, number, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is only cast, and the result of invokeSuspend is discarded in favour of
        // returning Unit.
        ForwardSuspendLambda forwardSuspendLambda = (ForwardSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        forwardSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        int number = this.number;
        String firstText = this.firstText;
        // Arguments go in the order firstText, secondText, thirdText, number, and one event is
        // published per run.
        ActionCall actionCall = new ActionCall(firstText, this.secondText, this.thirdText, number);
        this.viewModel.publishEvent(actionCall);
        return Unit.INSTANCE;
    }
}
