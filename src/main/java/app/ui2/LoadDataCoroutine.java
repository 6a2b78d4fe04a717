/*
 * Coroutine body that, when a non-null story string was captured, runs
 * PrintExportActions.applyFilters with the captured scope, application and the filter, sort, page,
 * date, category, status, type, search and result state holders. create copies every captured
 * value into a new instance bound to the given continuation. invoke builds such a copy and runs
 * its invokeSuspend at once. The body has no suspension point and finishes by returning Unit.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoadDataCoroutine extends E5.j_2 implements M5.e {
    public final M131Application $app;
    public final v0.V_2 $categoryState;
    public final v0.V_2 $dateState;
    public final v0.V_2 $filterState;
    public final v0.V_2 $pageState;
    public final v0.V_2 $resultState;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final v0.V_2 $searchState;
    public final v0.V_2 $sortState;
    public final v0.V_2 $statusState;
    public final String $story;
    public final v0.V_2 $typeState;

    /**
     * super receives 2 alongside the continuation. Every holder is kept as given, so applyFilters
     * later works on the same state objects the creator passed in.
     */
    public LoadDataCoroutine(String story, kotlinx.coroutines.CoroutineScope scope, v0.V_2 filterState, v0.V_2 sortState, v0.V_2 pageState, v0.V_2 dateState, v0.V_2 categoryState, v0.V_2 statusState, v0.V_2 typeState, v0.V_2 searchState, M131Application app, v0.V_2 resultState, Continuation continuation) {
        super(2, continuation);
        this.$story = story;
        this.$scope = scope;
        this.$filterState = filterState;
        this.$sortState = sortState;
        this.$pageState = pageState;
        this.$dateState = dateState;
        this.$categoryState = categoryState;
        this.$statusState = statusState;
        this.$typeState = typeState;
        this.$searchState = searchState;
        this.$app = app;
        this.$resultState = resultState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadDataCoroutine(this.$story, this.$scope, this.$filterState, this.$sortState, this.$pageState, this.$dateState, this.$categoryState, this.$statusState, this.$typeState, this.$searchState, this.$app, this.$resultState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh copy through create and runs its body immediately, so one
        // instance can be started repeatedly without sharing a continuation.
        LoadDataCoroutine loadDataCoroutine = (LoadDataCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadDataCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumption value goes to Y3.C0_2.c before any other work.
        Y3.C0_2.c(obj);
        // A null story skips the work entirely. applyFilters takes the application after the page
        // state rather than in constructor order, so changes to either signature must keep this
        // mapping.
        if (this.$story != null) {
            PrintExportActions.applyFilters(this.$scope, this.$filterState, this.$sortState, this.$pageState, this.$app, this.$dateState, this.$categoryState, this.$statusState, this.$typeState, this.$searchState, this.$resultState);
        }
        return Unit.INSTANCE;
    }
}
