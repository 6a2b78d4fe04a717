/*
 * Runs a one-step coroutine that merges a cached fare catalog with cached fares and applies the
 * result to a FareWorkspace. The constructor captures every input. create copies them into a fresh
 * instance tied to a new continuation, and invoke builds that copy and runs invokeSuspend with
 * Unit. invokeSuspend has no suspension point, so the whole job finishes in a single call.
 */
package app.ui2;

import cz.valrator.kontrola.data.PublicFareCatalogDto;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class FareCatalogSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PublicFareCatalogDto cachedCatalog;
    public final List cachedFares;
    public final boolean useOfflineFareCatalog;
    public final String message;
    public final boolean showAll;
    public final FareWorkspace state;
    public final long gate;

    public FareCatalogSyncCoroutine(PublicFareCatalogDto catalog, List fares, boolean offline, String message, boolean showAll, FareWorkspace state, long stamp, Continuation completion) {
        super(2, completion);
        this.cachedCatalog = catalog;
        this.cachedFares = fares;
        this.useOfflineFareCatalog = offline;
        this.message = message;
        this.showAll = showAll;
        this.state = state;
        this.gate = stamp;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance, so the continuation state of one run is never shared
        // with another, while the captured catalog, fares and workspace objects are the same ones
        // passed in.
        return new FareCatalogSyncCoroutine(this.cachedCatalog, this.cachedFares, this.useOfflineFareCatalog, this.message, this.showAll, this.state, this.gate, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FareCatalogSyncCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine is resumed with a failure, so the merge and apply steps run
        // only on a successful start.
        ResultKt.throwOnFailure(obj);
        PublicFareCatalogDto publicFareCatalogDto = this.cachedCatalog;
        // mergeFareCatalog runs first with the cached catalog, the fares and the offline flag. Its
        // result is then passed to applyCatalog with the same fares list, the message, the showAll
        // flag, the workspace and the gate stamp.
        List list = this.cachedFares;
        // The trailing mask marks which arguments keep their default values.
        FareComposables.applyCatalog(list, this.message, this.showAll, this.state, this.gate, FareComposables.mergeFareCatalog(publicFareCatalogDto, list, this.useOfflineFareCatalog), null, false, 192);
        // Returns Unit instead of COROUTINE_SUSPENDED, so the caller sees the coroutine as already
        // complete.
        return Unit.INSTANCE;
    }
}
