/*
 * Coroutine body that fills in a default organization. When selectedIdState holds null and the
 * list is not empty, it writes the first organization's id; otherwise it leaves the state as it
 * is. create copies the captured list and state into a fresh instance for each run, and invoke
 * builds one, runs invokeSuspend once with Unit and returns Unit regardless.
 */
package app.ui2;

import kotlin.coroutines.Continuation;
import M5.Function2;
import kotlinx.coroutines.CoroutineScope;
import cz.valrator.kontrola.data.OrganizationEntity;
import v0.MutableState;

import java.util.ArrayList;

public final class DefaultOrganizationSelector2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final ArrayList organizations;
    public final MutableState selectedIdState;

    public DefaultOrganizationSelector2(ArrayList list, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.organizations = list;
        this.selectedIdState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DefaultOrganizationSelector2(this.organizations, this.selectedIdState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DefaultOrganizationSelector2 defaultOrganizationSelector2 = (DefaultOrganizationSelector2) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = y5.Unit.a;
        defaultOrganizationSelector2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(obj);
        int defaultIndex = 0;
        MutableState state = this.selectedIdState;
        // Preselects the first organization when none is selected yet.
        if ((String) state.getValue() == null) {
            ArrayList list = this.organizations;
            // Checked first because CollectionsKt.first throws NoSuchElementException on an empty
            // list.
            if (!list.isEmpty()) {
                state.setValue(((OrganizationEntity) kotlin.collections.CollectionsKt.first(list)).getId());
            }
        }
        return y5.Unit.a;
    }
}
