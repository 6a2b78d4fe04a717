/*
 * Keeps a selected fare validation target id consistent with the current target list. If the id in
 * selectedIdState is not among the ids of the entities in targetsState, it is replaced by the
 * first target's id, or by null when the list is empty. The body has no suspension points, so
 * invoke creates a fresh instance and runs it to completion straight away.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import cz.valrator.kontrola.data.FareValidationTargetEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FareTargetIdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState targetsState;
    public final MutableState selectedIdState;

    public FareTargetIdCoroutine(MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.targetsState = mutableState;
        this.selectedIdState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies both state references into a new instance bound to the given continuation; the
        // first argument is not used.
        return new FareTargetIdCoroutine(this.targetsState, this.selectedIdState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns Unit whatever invokeSuspend produced, so callers get no value from the check
        // itself.
        FareTargetIdCoroutine coroutine = (FareTargetIdCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Iterable iterable = (List) this.targetsState.getValue();
        ArrayList arrayList = new ArrayList(z5.n_2.p(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((FareValidationTargetEntity) it.next()).getId());
        }
        MutableState mutableState = this.selectedIdState;
        // Worked cases: with ids ["a","b"], a selection of "c" is reset to "a", while "b" is left
        // alone. With an empty list, any non-null selection is reset to null. The check compares
        // the ids as they are at this moment, so it must run after targetsState has been updated.
        if (!kotlin.collections.CollectionsKt.contains(arrayList, (String) mutableState.getValue())) {
            FareValidationTargetEntity fareValidationTargetEntity = (FareValidationTargetEntity) kotlin.collections.CollectionsKt.firstOrNull((List) this.targetsState.getValue());
            mutableState.setValue(fareValidationTargetEntity != null ? fareValidationTargetEntity.getId() : null);
        }
        return Unit.INSTANCE;
    }
}
