/*
 * Runs one of two deferred loads when M5.a_2.a is called. classId is fixed by which constructor
 * was used rather than passed in. Both bodies use the application, one state, the scope, the
 * isLoading state and the value state. One body wraps an InitStub in AdPreviewKt.launchUpdates,
 * and the other hands an InfoInitJob to W5.x_2.w.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import cz.valrator.kontrola.M131Application;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class DeferredLoadAction implements M5.a_2 {
    // Selects which of the merged bodies runs.
    public final int classId;
    public final CoroutineScope $scope;
    public final M131Application $application;
    public final MutableState $state;
    public final MutableState $isLoading;
    public final MutableState $value;

    /**
     * The scope-first parameter order sets classId to 1, which takes the default branch with
     * InfoInitJob.
     */
    public DeferredLoadAction(CoroutineScope coroutineScope, M131Application m131Application, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.classId = 1;
        this.$scope = coroutineScope;
        this.$application = m131Application;
        this.$state = mutableState;
        this.$isLoading = mutableState2;
        this.$value = mutableState3;
    }

    /**
     * The application-first parameter order sets classId to 0. The two overloads differ only in
     * argument order and in the branch they select, so swapping arguments at a call site switches
     * the behavior.
     */
    public DeferredLoadAction(M131Application m131Application, MutableState mutableState, CoroutineScope coroutineScope, MutableState mutableState2, MutableState mutableState3) {
        this.classId = 0;
        this.$application = m131Application;
        this.$state = mutableState;
        this.$scope = coroutineScope;
        this.$isLoading = mutableState2;
        this.$value = mutableState3;
    }

    @Override
    public final Object a() {
        switch (this.classId) {
            case 0:
                InitStub initStub = new InitStub(this.$application, this.$state, null);
                AdPreviewKt.launchUpdates(this.$scope, this.$isLoading, this.$value, initStub);
                return Unit.INSTANCE;
            default:
                // InfoInitJob takes its arguments in a different order from InitStub: the null
                // comes first, followed by application, state, isLoading and value.
                InfoInitJob job = new InfoInitJob(null, this.$application, this.$state, this.$isLoading, this.$value);
                W5.x_2.w(this.$scope, null, null, job, 3);
                return Unit.INSTANCE;
        }
    }
}
