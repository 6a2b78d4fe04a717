/*
 * Applies a chosen ArchiveFilter to several shared holders as a coroutine block. It records the
 * filter and, for ARCHIVE, switches the view mode from MAP to LIST. It then builds a
 * PublicCatalogQuery from the current filter draft, stores it, and runs the completion callback
 * last. create copies the captured filter, callback and holders into a new instance with a fresh
 * continuation, and invoke runs invokeSuspend on that copy. A null filter leaves every holder
 * untouched.
 */
package app.ui2;

import cz.valrator.kontrola.data.PublicCatalogQuery;

/**
 * A suspend block with two parameters. The first argument of invoke is cast to kotlinx.coroutines.CoroutineScope when the
 * block is recreated through create.
 */
public final class CatalogQueryTask extends E5.j_2 implements M5.e {

    /**
     * Called once at the very end of invokeSuspend, after all holders are written; never called
     * when the filter is null.
     */
    public final M5.a_2 onComplete;
    public final v0.V_2 selectedState;
    public final v0.V_2 viewMode;
    /**
     * Only read: its value is cast to PublicCatalogFilterDraft and turned into a query; nothing is
     * written back here.
     */
    public final v0.V_2 catalogRepository;
    public final v0.V_2 queryResult;
    /**
     * The filter being applied; null means invokeSuspend returns at once.
     */
    public final ArchiveFilter state;

    public CatalogQueryTask(ArchiveFilter draft, M5.a_2 callback, v0.V_2 state, v0.V_2 viewMode, v0.V_2 repository, v0.V_2 result, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);

        this.state = draft;
        this.onComplete = callback;
        this.selectedState = state;
        this.viewMode = viewMode;
        this.catalogRepository = repository;
        this.queryResult = result;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The first argument is not stored; the copy shares the same callback and holder
        // references, so it writes the same state this instance would.
        return new CatalogQueryTask(this.state, this.onComplete, this.selectedState, this.viewMode, this.catalogRepository, this.queryResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CatalogQueryTask) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(obj);
        kotlin.Unit unit = y5.p_2.a;
        ArchiveFilter draft = this.state;
        // Returning here skips the selected-filter update, the view-mode check, the query and the
        // callback.
        if (draft == null) {
            return unit;
        }
        int ZERO = PublicCatalogScreen.ZERO;
        this.selectedState.setValue(draft);
        // the map view is not offered for the archive, so fall back to the list
        if (state == ArchiveFilter.ARCHIVE) {
            v0.V_2 mutableState = viewMode;
            // Only MAP is replaced; LIST or any other mode is kept as is.
            if (mutableState.getValue() == ViewMode.MAP) {
                mutableState.setValue(ViewMode.LIST);
            }
        }

        v0.V_2 filterState = this.catalogRepository;
        v0.V_2 resultState = this.queryResult;
        // The holder must hold a non-null PublicCatalogFilterDraft, or this line throws before
        // queryResult changes; the query combines the draft with this filter and 1.
        PublicCatalogQuery query = ((PublicCatalogFilterDraft) filterState.getValue()).toQuery(state, 1);
        resultState.setValue(query);

        // Runs after queryResult is set, so the callback sees the new query.
        this.onComplete.a();
        return unit;
    }
}
