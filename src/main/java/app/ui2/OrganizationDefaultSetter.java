/*
 * Fills an empty organization selection with the id of the first organization in the list. create
 * copies the two v0.V_2 states into a fresh instance for each Continuation. invoke builds that
 * instance, runs invokeSuspend on it directly and returns y5.p_2.a.
 */
package app.ui2;

import cz.valrator.kontrola.data.OrganizationEntity;

import java.util.List;

public final class OrganizationDefaultSetter extends E5.j_2 implements M5.e {
    public final v0.V_2 $organizationId$delegate;
    public final v0.V_2 $organizations$delegate;

    public OrganizationDefaultSetter(v0.V_2 mutableState, v0.V_2 mutableState2, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.$organizationId$delegate = mutableState;
        this.$organizations$delegate = mutableState2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation2) {
        return new OrganizationDefaultSetter(this.$organizationId$delegate, this.$organizations$delegate, continuation2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        OrganizationDefaultSetter setter = (OrganizationDefaultSetter) create(object, (kotlin.coroutines.Continuation) object2);
        kotlin.Unit unit = y5.p_2.a;
        setter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(object);
        v0.V_2 organizationId = this.$organizationId$delegate;
        // An id that is already set is left alone, so this only fills in a default; an empty
        // organization list sets the id to null, which leaves it unset.
        if ((String) organizationId.getValue() == null) {
            OrganizationEntity organization = (OrganizationEntity) kotlin.collections.CollectionsKt.firstOrNull((List) this.$organizations$delegate.getValue());
            organizationId.setValue(organization != null ? organization.getId() : null);
        }
        return y5.p_2.a;
    }
}
