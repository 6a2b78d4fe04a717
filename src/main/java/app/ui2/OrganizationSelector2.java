/*
 * Coroutine body that chooses a default organization. If the selected-id state holds null and the
 * organization list is non-empty, it stores the id of the first OrganizationEntity. The body never
 * suspends. invoke creates a fresh instance, runs it immediately and always returns Unit.
 */
package app.ui2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.continuation.SuspendLambda;
import app.functional.CoroutineFunction2;
import app.moderation.internal.ResultUtils;
import app.runtime.MutableState;
import app.util.ListUtils;
import cz.valrator.kontrola.data.OrganizationEntity;
import kotlin.Unit;

import java.util.ArrayList;

public final class OrganizationSelector2 extends SuspendLambda implements CoroutineFunction2 {

    public final MutableState selectedId;

    public final ArrayList organizations;

    public OrganizationSelector2(ArrayList arrayList, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.organizations = arrayList;
        this.selectedId = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each invocation works on a new instance that shares the same list and state.
        return new OrganizationSelector2(this.organizations, this.selectedId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        OrganizationSelector2 organizationSelector2 = (OrganizationSelector2) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        organizationSelector2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        int flags = ManagedEventComposables.NO_FLAGS;
        MutableState mutableState = this.selectedId;
        // Only null triggers a default; any existing id, even an empty string, is kept. A
        // non-String value in the state fails the cast.
        if (((String) mutableState.getValue()) == null) {
            ArrayList organizations = this.organizations;
            // An empty list leaves the selection null.
            if (!organizations.isEmpty()) {
                mutableState.setValue(((OrganizationEntity) ListUtils.first(organizations)).getId());
            }
        }
        return Unit.INSTANCE;
    }
}
