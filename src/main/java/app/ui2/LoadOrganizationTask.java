/*
 * Coroutine body that marks loading and hands the work to a PartnerPromotionLoader. It sets
 * isLoading to true, then builds the loader from the application, the organization, both selection
 * states and that same isLoading state. It then passes a lambda calling loader.load to W5.x_2.w
 * together with the captured scope. The body returns Unit without suspending, and create rebuilds
 * an instance with the same captured values for each run.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import app.moderation.internal.ResultUtils;
import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class LoadOrganizationTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final MutableState isLoading;
    public final M131Application application;
    public final OrganizationEntity organization;
    public final MutableState selectedA;
    public final MutableState selectedB;

    public LoadOrganizationTask(CoroutineScope coroutineScope, MutableState mutableState, M131Application m131Application, OrganizationEntity organizationEntity, MutableState mutableState2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.isLoading = mutableState;
        this.application = m131Application;
        this.organization = organizationEntity;
        this.selectedA = mutableState2;
        this.selectedB = mutableState3;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadOrganizationTask(this.scope, this.isLoading, this.application, this.organization, this.selectedA, this.selectedB, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy bound to the supplied continuation and always returns Unit, discarding
        // whatever invokeSuspend yields.
        LoadOrganizationTask loadOrganizationTask = (LoadOrganizationTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadOrganizationTask.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        M131Application m131Application = this.application;
        List list = OrganizationScreensKt.getSections();
        Boolean bool = Boolean.TRUE;
        MutableState mutableState = this.isLoading;
        // The flag is raised before the loader exists, so anything observing isLoading sees true
        // from this point on. The loader receives the same state object, not a snapshot of its
        // value.
        mutableState.setValue(bool);
        PartnerPromotionLoader partnerPromotionLoader = new PartnerPromotionLoader(m131Application, this.organization, this.selectedA, this.selectedB, mutableState);
        // The lambda ignores its first argument and forwards only the continuation to load.
        W5.x_2.w(this.scope, null, null, (Function2) (launched, continuation) -> partnerPromotionLoader.load((Continuation) continuation), 3);
        return Unit.INSTANCE;
    }
}
