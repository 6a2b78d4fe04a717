/*
 * Coroutine body that works only when an OrganizationEntity is present. It sets $overviewState to
 * ManagedEventTab.OVERVIEW, clears four states and calls FleetScreens.startFleetLoad with the
 * captured scope, application, target, entity and states. create copies every captured field into
 * a new instance bound to the given continuation, and invoke runs that copy's invokeSuspend with
 * Unit. The body never suspends: it returns Unit after one pass, and a null entity makes it a
 * no-op.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.FleetEditorTargetDto;
import cz.valrator.kontrola.data.OrganizationEntity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OrganizationOverviewLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OrganizationEntity $entity;
    public final MutableState $overviewState;
    /**
     * Despite its name, this field is a MutableState like $repository, $status and $state; the
     * coroutine scope is $coroutineScope.
     */
    public final MutableState $scope;
    public final MutableState $repository;
    public final MutableState $status;
    public final MutableState $state;
    public final CoroutineScope $coroutineScope;
    public final MutableState $todayState;
    public final MutableState $isLoading;
    public final M131Application $application;
    public final FleetEditorTargetDto $target;
    public final MutableState $value;
    public final MutableState $resultState;

    public OrganizationOverviewLoader(OrganizationEntity organizationEntity, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, CoroutineScope coroutineScope, MutableState mutableState6, MutableState mutableState7, M131Application m131Application, FleetEditorTargetDto fleetEditorTargetDto, MutableState mutableState8, MutableState mutableState9, Continuation continuation) {
        super(2, continuation);
        this.$entity = organizationEntity;
        this.$overviewState = mutableState;
        this.$scope = mutableState2;
        this.$repository = mutableState3;
        this.$status = mutableState4;
        this.$state = mutableState5;
        this.$coroutineScope = coroutineScope;
        this.$todayState = mutableState6;
        this.$isLoading = mutableState7;
        this.$application = m131Application;
        this.$target = fleetEditorTargetDto;
        this.$value = mutableState8;
        this.$resultState = mutableState9;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.$value;
        MutableState mutableState2 = this.$resultState;
        return new OrganizationOverviewLoader(this.$entity, this.$overviewState, this.$scope, this.$repository, this.$status, this.$state, this.$coroutineScope, this.$todayState, this.$isLoading, this.$application, this.$target, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OrganizationOverviewLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the incoming result is a failure, so a failed resume never reaches the
        // state writes below.
        ResultKt.throwOnFailure(obj);
        if (this.$entity != null) {
            ManagedEventTab overview = ManagedEventTab.OVERVIEW;
            int flags = FleetScreens.screenFlags;
            // The tab is set and the four states are cleared before startFleetLoad runs. That call
            // is given $scope, $repository and $status, so nothing it writes to them is afterwards
            // overwritten with null here. $state is cleared but not passed on.
            this.$overviewState.setValue(overview);
            this.$scope.setValue(null);
            this.$repository.setValue(null);
            this.$status.setValue(null);
            this.$state.setValue(null);
            // The argument order differs from the field order: $scope comes after $isLoading, and
            // $overviewState is last. Reordering the fields must not change this list.
            FleetScreens.startFleetLoad(this.$coroutineScope, this.$application, this.$target, this.$entity, this.$todayState, this.$isLoading, this.$scope, this.$value, this.$repository, this.$status, this.$resultState, this.$overviewState);
        }
        return Unit.INSTANCE;
    }
}
