/*
 * A one-step suspend lambda that marks loading as true and clears the error. It then launches a
 * LoadOplRequestsJob in the captured scope, passing the application and the three states so the
 * job can report results, errors and loading through them. It returns Unit right after the launch
 * call rather than waiting on the job.
 */
package app.ui2;

import app.concurrent.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.core.Unit;
import app.coroutines.SuspendLambda;
import app.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.moderation.internal.ResultUtils;
import app.runtime.MutableState;
import cz.valrator.kontrola.M131Application;

public final class RefreshCoroutine2 extends SuspendLambda implements Function2 {
    public final CoroutineScope scope;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final M131Application application;
    public final MutableState resultState;

    public RefreshCoroutine2(CoroutineScope scope_, MutableState loadingState_, MutableState errorState_, M131Application application_, MutableState resultState_, Continuation continuation) {
        super(2, continuation);
        this.loadingState = loadingState_;
        this.errorState = errorState_;
        this.resultState = resultState_;
        this.application = application_;
        this.scope = scope_;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; the copy keeps the scope given at construction, so the
        // job is launched in that scope.
        return new RefreshCoroutine2(this.scope, this.loadingState, this.errorState, this.application, this.resultState, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((RefreshCoroutine2) create((CoroutineScope) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);

        // Loading is set and the old error cleared before the launch, so observers see the refresh
        // state even if the job has not started yet.
        loadingState.setValue(Boolean.TRUE);
        errorState.setValue(null);

        LoadOplRequestsJob loadCall = new LoadOplRequestsJob(null, application, resultState, errorState, loadingState);

        CoroutineLauncher.launch(scope, null, null, loadCall, 3);
        return Unit.INSTANCE;
    }
}
