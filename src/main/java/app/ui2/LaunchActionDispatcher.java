package app.ui2;

import kotlin.Unit;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import functions.ActionCallback;

/**
 * Maps a variant number to one view-model coroutine and launches it in the given scope.
 */
public final class LaunchActionDispatcher implements ActionCallback {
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
        // Each case builds a new job, so repeated taps launch concurrent runs.
        switch (variant) {
            case 0: {
                DelayedActionRunner action = new DelayedActionRunner(viewModel, null);
                // Passing 3 tells launch to use its default context and start mode.
                CoroutineLauncher.launch(scope, null, null, action, 3);
                return Unit.INSTANCE;
            }

            case 1: {
                RoutePlanningReload action = new RoutePlanningReload(viewModel, null);
                CoroutineLauncher.launch(scope, null, null, action, 3);
                return Unit.INSTANCE;
            }

            case 2: {
                RouteLoadJob action = new RouteLoadJob(viewModel, null);
                CoroutineLauncher.launch(scope, null, null, action, 3);
                return Unit.INSTANCE;
            }

            case 3: {
                SegmentBookingSubmitLambda action = new SegmentBookingSubmitLambda(viewModel, null);
                CoroutineLauncher.launch(scope, null, null, action, 3);
                return Unit.INSTANCE;
            }

            case 4: {
                PollingContinuation action = new PollingContinuation(viewModel, null);
                CoroutineLauncher.launch(scope, null, null, action, 3);
                return Unit.INSTANCE;
            }

            case 5: {
                ReminderSuspendLambda action = new ReminderSuspendLambda(viewModel, null);
                CoroutineLauncher.launch(scope, null, null, action, 3);
                return Unit.INSTANCE;
            }

            // Variants other than 0 to 5 start a refresh, so an unknown number still does
            // something.
            default: {
                RefreshSuspendLambda action = new RefreshSuspendLambda(viewModel, null);
                CoroutineLauncher.launch(scope, null, null, action, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
