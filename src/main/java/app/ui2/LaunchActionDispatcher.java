/*
 * Turns a single action into a coroutine. invoke picks a suspend block by the variant fixed at
 * construction and passes it, together with the captured scope, to CoroutineLauncher.launch. Each
 * block reaches the view model through a helper function, a view-model method or a lambda object
 * built on the spot. invoke returns Unit right after launch without waiting for the block, so
 * every call starts a further independent coroutine in the scope.
 */
package app.ui2;

import kotlin.Unit;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import functions.ActionCallback;

public final class LaunchActionDispatcher implements ActionCallback {
    /**
     * Values 0 to 5 select their own block; any other value runs the default branch.
     */
    public final int variant;
    public final CoroutineScope scope;
    public final booking.ViewModel viewModel;

    public LaunchActionDispatcher(CoroutineScope scope, booking.ViewModel viewModel, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                // DelayedActionRunner is delayedStartBlock (DelayedStartBlock.kt), launched as a lambda.
                kotlin.jvm.functions.Function2 action = (receiver, continuation) -> DelayedStartBlockKt.delayedStartBlock(viewModel, (kotlin.coroutines.Continuation) continuation);
                // The two nulls and the 3 are identical in every branch; only the block differs.
                CoroutineLauncher.launch(scope, null, null, action, 3);
                return Unit.INSTANCE;
            }

            case 1: {
                // RoutePlanningReload exists nowhere; guess: the reload of the booking's context.
                kotlin.jvm.functions.Function2 action = (receiver, continuation) -> viewModel.loadContext((kotlin.coroutines.Continuation) continuation);
                CoroutineLauncher.launch(scope, null, null, action, 3);
                return Unit.INSTANCE;
            }

            case 2: {
                // RouteLoadJob is loadRoute (RouteLoadJob.kt).
                kotlin.jvm.functions.Function2 action = (receiver, continuation) -> RouteLoadJobKt.loadRoute(viewModel, (kotlin.coroutines.Continuation) continuation);
                CoroutineLauncher.launch(scope, null, null, action, 3);
                return Unit.INSTANCE;
            }

            case 3: {
                // SegmentBookingSubmitLambda is passed as the block itself, with null as its
                // completion, rather than wrapped in a Kotlin lambda like the other branches.
                SegmentBookingSubmitLambda action = new SegmentBookingSubmitLambda(viewModel, null);
                CoroutineLauncher.launch(scope, null, null, action, 3);
                return Unit.INSTANCE;
            }

            case 4: {
                // A new PollingContinuation is created on each invoke, so two launches never share
                // one polling object.
                PollingContinuation polling = new PollingContinuation(viewModel);
                kotlin.jvm.functions.Function2 action = (receiver, continuation) -> polling.run((kotlin.coroutines.Continuation) continuation);
                CoroutineLauncher.launch(scope, null, null, action, 3);
                return Unit.INSTANCE;
            }

            case 5: {
                ReminderSuspendLambda reminder = new ReminderSuspendLambda(viewModel);
                // Unlike the other lambdas, this one forwards the launch receiver, cast to
                // CoroutineScope, to the reminder.
                kotlin.jvm.functions.Function2 action = (receiver, continuation) -> reminder.invoke((CoroutineScope) receiver, (kotlin.coroutines.Continuation) continuation);
                CoroutineLauncher.launch(scope, null, null, action, 3);
                return Unit.INSTANCE;
            }

            default: {
                // RefreshSuspendLambda exists nowhere; guess: the status refresh that its name and
                // the other refresh variants do.
                kotlin.jvm.functions.Function2 action = (receiver, continuation) -> viewModel.refreshStatus((kotlin.coroutines.Continuation) continuation);
                CoroutineLauncher.launch(scope, null, null, action, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
