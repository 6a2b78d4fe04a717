/*
 * Coroutine body that picks a default organization: when no id is selected yet, it stores the id
 * of the first organization in the captured list. An existing selection is never replaced, and an
 * empty list leaves the selection null.
 */
package app.ui2;

import cz.valrator.kontrola.data.OrganizationEntity;
import java.util.ArrayList;

public final class OrganizationSelector extends E5.j_2 implements M5.e {
    public final ArrayList organizations;

    public final v0.V_2 selectedId;

    public OrganizationSelector(ArrayList organizations, v0.V_2 selectedId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.organizations = organizations;
        this.selectedId = selectedId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new OrganizationSelector(this.organizations, this.selectedId, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((OrganizationSelector) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(result);
        v0.V_2 mutableState = this.selectedId;
        // Both conditions are needed: a non-null selection, even one missing from the list, is
        // kept, and first would throw on an empty list. For example, null with organizations [a,
        // b] selects a's id.
        if (((String) mutableState.getValue()) == null && (!this.organizations.isEmpty())) {
            mutableState.setValue(((OrganizationEntity) kotlin.collections.CollectionsKt.first(this.organizations)).getId());
        }
        return y5.p_2.a;
    }
}
