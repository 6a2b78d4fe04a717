/*
 * Coroutine body that, when run, passes a new KeyedDocumentLoader built from key, documentId and
 * index to viewModel.load. invoke builds a fresh copy through create with the given continuation
 * and runs it at once. Each launch therefore gets its own instance while reusing the same captured
 * values.
 */
package app.ui2;

public final class LoadItemsCoroutine extends E5.j_2 implements M5.e {

    public final EventViewModel viewModel;

    public final String key;

    public final String documentId;

    public final int index;

    public LoadItemsCoroutine(EventViewModel viewModel, String key, String documentId, int index, kotlin.coroutines.Continuation continuation) {
        // The 2 matches the two arguments that invoke accepts.
        super(2, continuation);
        this.viewModel = viewModel;
        this.key = key;
        this.documentId = documentId;
        this.index = index;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadItemsCoroutine(this.viewModel, this.key, this.documentId, this.index, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Calls create rather than running this instance, so repeated invocations never share one
        // coroutine object.
        LoadItemsCoroutine coroutine = (LoadItemsCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = y5.p_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This marker is read but never returned, so the body never reports suspension and
        // finishes in a single call.
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(obj);
        this.viewModel.load(new KeyedDocumentLoader(this.key, this.documentId, this.index, null));
        return y5.p_2.a;
    }
}
