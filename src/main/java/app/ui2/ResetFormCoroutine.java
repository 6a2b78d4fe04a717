/*
 * Starts a reload of public content: it sets the loading state to true, clears the error state,
 * then hands a LoadPublicContentSuspend task with the application and the content, error and
 * loading states to W5.x_2.w on the held scope. It returns y5.p_2.a right after that call and
 * never returns the suspended marker. create copies every captured field into a new instance with
 * the given continuation.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

public final class ResetFormCoroutine extends E5.j_2 implements M5.e {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 loadingState;
    public final v0.V_2 errorState;
    public final M131Application application;
    public final v0.V_2 contentState;

    public ResetFormCoroutine(kotlinx.coroutines.CoroutineScope scope, v0.V_2 loadingState, v0.V_2 errorState, M131Application application,
            v0.V_2 contentState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.application = application;
        this.contentState = contentState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        M131Application m131Application = this.application;
        return new ResetFormCoroutine(this.scope, this.loadingState, this.errorState, m131Application, this.contentState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFormCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(obj);
        M131Application m131Application = this.application;
        // Both states are set before the task is handed off, so the task starts with loading true
        // and no error left over from an earlier attempt.
        Boolean loading = Boolean.TRUE;
        this.loadingState.setValue(loading);
        this.errorState.setValue(null);
        LoadPublicContentSuspend loadTask = new LoadPublicContentSuspend(null, m131Application, this.contentState, this.errorState, this.loadingState);
        W5.x_2.w(this.scope, null, null, loadTask, 3);
        return y5.p_2.a;
    }
}
