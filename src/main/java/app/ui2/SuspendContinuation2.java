package app.ui2;

/**
 * Holds the resume state for one suspended call to CreationFormViewModel.executeWithLoading.
 */
public final class SuspendContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final CreationFormViewModel viewModel;
    public Object result;
    public int label;

    public SuspendContinuation2(CreationFormViewModel creationFormViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = creationFormViewModel;
    }

    // Stores the resumed result, flags the continuation as resumed and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells executeWithLoading that it is being resumed with this object
        // rather than called fresh. The remaining bits of label keep the resume point.
        this.label |= Integer.MIN_VALUE;
        // The null first argument is replaced by state held in this continuation when the call
        // re-enters.
        return this.viewModel.executeWithLoading(null, this);
    }
}
