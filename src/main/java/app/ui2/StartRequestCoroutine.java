/*
 * Starts a submit flow only when the workspace's data list is empty, as a coroutine body that
 * never suspends. invoke makes a fresh instance via create and runs it right away. invokeSuspend
 * checks for a failed resume, then, if data() has size 0, passes workspace, callback, scope and
 * list state to AiSettingsScreens.startSubmit. It also passes a ResultApplier built from onResult,
 * the workspace and flag.
 */
package app.ui2;

import app.moderation.internal.ResultUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StartRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FareWorkspace workspace;

    public final Function2 onResult;

    public final boolean flag;

    public final Function1 callback;

    public final CoroutineScope coroutineScope;

    public final androidx.compose.foundation.lazy.LazyListState mutableState;

    public StartRequestCoroutine(FareWorkspace eventViewModel, Function2 onResult, boolean flag, Function1 callback, CoroutineScope coroutineScope, androidx.compose.foundation.lazy.LazyListState mutableState, Continuation continuation) {
        super(2, continuation);
        this.workspace = eventViewModel;
        this.onResult = onResult;
        this.flag = flag;
        this.callback = callback;
        this.coroutineScope = coroutineScope;
        this.mutableState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every captured value into a new instance bound to the given continuation. The
        // scope argument is not used.
        return new StartRequestCoroutine(
                this.workspace, this.onResult, this.flag, this.callback,
                this.coroutineScope, this.mutableState, continuation
        );
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartRequestCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the coroutine was resumed with a failure; with the Unit passed from invoke, it
        // continues.
        ResultUtils.throwOnFailure(obj);
        // Only starts when nothing has been counted yet.
        if (this.workspace.data().size() == 0) {
            AiSettingsScreens.startSubmit(
                    this.workspace, this.callback, this.coroutineScope, this.mutableState,
                    new ResultApplier(this.onResult, this.workspace, this.flag)
            );
        }
        // Returns Unit in both cases, so a non-empty data list makes the call a no-op.
        return Unit.INSTANCE;
    }
}
