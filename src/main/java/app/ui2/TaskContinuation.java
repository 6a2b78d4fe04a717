/*
 * Continuation frame for CreationFundraisingViewModel.runWithErrorState. On resume it keeps the
 * result, sets the sign bit of label, and calls runWithErrorState again on the stored view model
 * with a null first argument and itself.
 */
package app.ui2;

public final class TaskContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

public Object result;

public int label;

public final CreationFundraisingViewModel viewModel;

public TaskContinuation(CreationFundraisingViewModel fundraisingViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
    super(continuation);
    this.viewModel = fundraisingViewModel;
}

@Override
public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.viewModel.runWithErrorState(null, this);
}
}
