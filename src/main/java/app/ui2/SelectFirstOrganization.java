/*
 * Acts as a one-shot coroutine body that seeds a shared selected-organization state from a
 * captured organization list. create copies the captured target, list and state into a new
 * instance bound to the supplied continuation, and invoke runs that new instance's body with Unit.
 * The body has no suspension point, so it completes in one step and returns Unit. The list and
 * state are shared by reference between instances, so a change to either is seen by every copy.
 */
package app.ui2;

import cz.valrator.kontrola.data.FleetEditorTargetDto;
import cz.valrator.kontrola.data.OrganizationEntity;

import java.util.ArrayList;

public final class SelectFirstOrganization extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FleetEditorTargetDto target;
    public final ArrayList organizations;
    public final androidx.compose.runtime.MutableState selectedOrganizationId;

    public SelectFirstOrganization(FleetEditorTargetDto target, ArrayList organizations, androidx.compose.runtime.MutableState selectedOrganizationId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.target = target;
        this.organizations = organizations;
        this.selectedOrganizationId = selectedOrganizationId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The value argument is ignored. Each new instance reuses the same captured list and state
        // object rather than copies of them.
        return new SelectFirstOrganization(this.target, this.organizations, this.selectedOrganizationId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SelectFirstOrganization) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Without an edited target, preselects the first organization when none is chosen yet.
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure, before any state is touched.
        kotlin.ResultKt.throwOnFailure(result);
        if (this.target == null) {
            int flags = FleetScreens.defaultFlags;
            // Both conditions must hold: an id that is already set is kept, and an empty list
            // leaves the state null instead of letting first throw on an empty collection.
            if (this.selectedOrganizationId.getValue() == null && !this.organizations.isEmpty()) {
                this.selectedOrganizationId.setValue(((OrganizationEntity) kotlin.collections.CollectionsKt.first((java.util.List) this.organizations)).getId());
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
