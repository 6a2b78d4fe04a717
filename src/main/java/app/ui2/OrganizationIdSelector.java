/*
 * Coroutine body that fills an empty organization selection. When it runs, it checks the shared
 * selected-id state and, if that is still null, writes the id of the first organization in the
 * list. The list and state are captured at construction and handed unchanged to each new instance
 * that create builds.
 */
package app.ui2;

import app.collections.ListUtils;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.coroutines.SuspendLambda;
import app.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import app.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import cz.valrator.kontrola.data.OrganizationEntity;

import java.util.ArrayList;

public final class OrganizationIdSelector extends SuspendLambda implements Function2 {
    public final ArrayList organizations;
    public final MutableState selectedId;

    public OrganizationIdSelector(ArrayList arrayList, MutableState mutableState, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.organizations = arrayList;
        this.selectedId = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OrganizationIdSelector(this.organizations, this.selectedId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body at once; the body never suspends, so Unit
        // comes back without waiting.
        OrganizationIdSelector selectedId = (OrganizationIdSelector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        selectedId.invokeSuspend(unit);
        return unit;
    }

    // Preselects the first organization when none is chosen yet.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is read.
        ResultKt.throwOnFailure(result);
        int flags = EntryDefaults.flags;
        // A non-null id is left untouched, so an earlier choice survives reruns; an empty list
        // leaves the state null.
        if (((String) this.selectedId.getValue()) == null) {
            ArrayList arrayList = this.organizations;
            if (!arrayList.isEmpty()) {
                this.selectedId.setValue(((OrganizationEntity) ListUtils.first(arrayList)).getId());
            }
        }
        return Unit.INSTANCE;
    }
}
