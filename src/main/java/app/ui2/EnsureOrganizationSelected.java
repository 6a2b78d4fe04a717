/*
 * A coroutine body that keeps a selected organization id consistent with the current list of
 * organizations. It collects every organization's id and, if the selected id is not among them,
 * replaces it with the first organization's id. When the list is empty, it sets null instead. The
 * body never suspends, and invoke builds a fresh copy through create and runs it.
 */
package app.ui2;

import cz.valrator.kontrola.data.OrganizationEntity;

import java.util.ArrayList;
import java.util.Iterator;

public final class EnsureOrganizationSelected extends E5.j_2 implements M5.e {
    public final ArrayList organizations;
    public final v0.V_2 selectedOrganizationId;

    public EnsureOrganizationSelected(ArrayList arrayList, v0.V_2 mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.organizations = arrayList;
        this.selectedOrganizationId = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new EnsureOrganizationSelected(this.organizations, this.selectedOrganizationId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EnsureOrganizationSelected ensureOrganizationSelected = (EnsureOrganizationSelected) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = y5.p_2.a;
        ensureOrganizationSelected.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(obj);
        ArrayList arrayList = this.organizations;
        // The ids are copied into a separate list so the containment check compares ids rather
        // than entities.
        ArrayList arrayList2 = new ArrayList(z5.n_2.p(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((OrganizationEntity) it.next()).getId());
        }
        v0.V_2 mutableState = this.selectedOrganizationId;
        // With ids [a, b], a selection of a is kept and a selection of c becomes a. With an empty
        // list, any selection not found becomes null.
        if (!kotlin.collections.CollectionsKt.contains(arrayList2, (String) mutableState.getValue())) {
            OrganizationEntity organizationEntity = (OrganizationEntity) kotlin.collections.CollectionsKt.firstOrNull(arrayList);
            // firstOrNull returns null for an empty list, and the null is written to the state.
            mutableState.setValue(organizationEntity != null ? organizationEntity.getId() : null);
        }
        return y5.p_2.a;
    }
}
