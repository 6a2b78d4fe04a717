package app.ui2;

/**
 * Continuation frame for CreationStore.load, holding the resumed result and the state label.
 */
public final class SuspendingContinuation extends E5.c_2 {

    public Object result;

    public int label;

    public final CreationStore store;

    public SuspendingContinuation(CreationStore creationStore, E5.c_2 continuation) {
        super(continuation);
        this.store = creationStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as resumed so load continues from label instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.store.load(null, this);
    }
}
