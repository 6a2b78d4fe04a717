/*
 * Brings two selection states in line with what an AI model supports. An effort choice the model
 * does not list is reset, and the verbosity choice is reset when the model reports no verbosity
 * support. create copies the captured model and both states into a fresh instance. invoke builds
 * that instance and runs its body at once with the unit value.
 */
package app.ui2;

import cz.valrator.kontrola.data.AIModelDto;

import java.util.List;

public final class ReasoningEffortSyncCoroutine extends E5.j_2 implements M5.e {
    public final AIModelDto dto;
    public final v0.V_2 effortState;
    public final v0.V_2 verbosityState;

    public ReasoningEffortSyncCoroutine(AIModelDto dto, v0.V_2 effortState, v0.V_2 verbosityState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.dto = dto;
        this.effortState = effortState;
        this.verbosityState = verbosityState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ReasoningEffortSyncCoroutine(this.dto, this.effortState, this.verbosityState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReasoningEffortSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(y5.p_2.a);
    }

    // Clears the selections that the current model does not support.
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(result);
        AIModelDto model = this.dto;
        // A null model and a null effort list both become an empty list, and then no value passes
        // contains, so the effort is reset. Example: with the list [low, high], a current value of
        // medium is reset, while high stays.
        List<String> reasoningEfforts = model != null ? model.getReasoningEfforts() : null;
        List list = reasoningEfforts == null ? kotlin.collections.CollectionsKt.emptyList() : reasoningEfforts;
        v0.V_2 effort = this.effortState;
        if (!list.contains((String) effort.getValue())) {
            effort.setValue("");
        }
        // Verbosity is left alone when the model is null; only a present model that reports no
        // verbosity support resets it.
        if (model != null && !model.getSupportsVerbosity()) {
            this.verbosityState.setValue("");
        }
        return y5.p_2.a;
    }
}
