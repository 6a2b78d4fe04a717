/*
 * Coroutine body that fills an empty organization selection with the id of the first
 * OrganizationEntity in a list. It keeps the list and the v0.V_2 selection holder so that create()
 * can copy them into a fresh instance for each continuation. invoke() builds that instance, runs
 * its body immediately, discards the body's result and returns the unit value.
 */
package app.ui2;

import cz.valrator.kontrola.data.OrganizationEntity;

import java.util.ArrayList;

public final class DefaultOrganizationLoader extends E5.j_2 implements M5.e {

    public final ArrayList list;
    public final v0.V_2 selectedId;

    public DefaultOrganizationLoader(final ArrayList list, final v0.V_2 mutableState, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.list = list;
        this.selectedId = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object obj, final kotlin.coroutines.Continuation continuation) {
        return new DefaultOrganizationLoader(this.list, this.selectedId, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        DefaultOrganizationLoader loader = (DefaultOrganizationLoader) create((kotlinx.coroutines.CoroutineScope) o, (kotlin.coroutines.Continuation) o2);
        kotlin.Unit unit = y5.p_2.a;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        Y3.C0_2.c(obj);
        final v0.V_2 selectedId = this.selectedId;
        // Preselects the first organization when none is selected yet.
        if (((String) selectedId.getValue()) == null) {
            final ArrayList list = this.list;
            // An empty list leaves the selection null. With a null selection and a list whose
            // first id is "a1", the selection becomes "a1". An existing selection such as "b2" is
            // kept even when no list entry has that id.
            if (!list.isEmpty()) {
                selectedId.setValue(((OrganizationEntity) kotlin.collections.CollectionsKt.first(list)).getId());
            }
        }
        return y5.p_2.a;
    }
}
