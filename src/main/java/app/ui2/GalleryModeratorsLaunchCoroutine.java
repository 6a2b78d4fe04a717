/*
 * Prepares and starts the loading of gallery moderators. invokeSuspend sets the loading holder to
 * true, clears the previous result and launches a LoadGalleryModerators block on the captured
 * scope, passing it the error, result and loading holders so it can report back. invoke creates a
 * fresh instance for the given continuation and runs it once; it ignores the scope argument in
 * favour of the captured one. Nothing is awaited, so Unit is returned as soon as the loader has
 * been launched.
 */
package app.ui2;

import app.moderation.internal.ResultUtils;
import coroutines.CoroutineLauncher;
import cz.valrator.kontrola.M131Application;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import runtime.ObservableState;

public final class GalleryModeratorsLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final ObservableState loadingState;
    public final ObservableState resultState;
    public final M131Application application;
    public final ObservableState errorState;

    public GalleryModeratorsLaunchCoroutine(CoroutineScope coroutineScope, ObservableState observableState, ObservableState observableState2, M131Application m131Application, ObservableState observableState3, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.loadingState = observableState;
        this.resultState = observableState2;
        this.application = m131Application;
        this.errorState = observableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance with the same state holders and its own continuation.
        return new GalleryModeratorsLaunchCoroutine(this.scope, this.loadingState, this.resultState, this.application, this.errorState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GalleryModeratorsLaunchCoroutine coroutine = (GalleryModeratorsLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        M131Application application = this.application;
        List list = GalleryModerationUiKt.statusFilters;
        // Written before the launch, so the loader's own updates to these holders always come
        // after this reset.
        this.loadingState.setValue(Boolean.TRUE);
        this.resultState.setValue(null);
        LoadGalleryModerators loader = new LoadGalleryModerators(null, application, null, this.errorState, this.resultState, this.loadingState);
        CoroutineLauncher.launch(this.scope, null, null, loader, 3);
        return Unit.INSTANCE;
    }
}
