/*
 * Coroutine body that starts a SeatPlanLoader for one organization and ride summary. It marks the
 * loading holder true, clears the error holder, then passes a new loader to W5.x_2.w with the
 * captured scope. create copies all captured values into an instance bound to a new continuation.
 * invoke builds such a copy and runs its body immediately, returning Unit.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;
import cz.valrator.kontrola.data.ReservationRideSummaryDto;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ReservationLoadCoroutine extends E5.j_2 implements M5.e {
    public final M131Application $app;
    public final v0.V_2 $error;
    public final v0.V_2 $loading;
    public final OrganizationEntity $organization;
    public final v0.V_2 $planState;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final v0.V_2 $selected;
    public final ReservationRideSummaryDto $summary;

    public ReservationLoadCoroutine(kotlinx.coroutines.CoroutineScope scope, v0.V_2 loading, v0.V_2 error, M131Application m131Application, OrganizationEntity organizationEntity, ReservationRideSummaryDto reservationRideSummaryDto, v0.V_2 planState, v0.V_2 selected, Continuation continuation) {
        super(2, continuation);
        this.$scope = scope;
        this.$loading = loading;
        this.$error = error;
        this.$app = m131Application;
        this.$organization = organizationEntity;
        this.$summary = reservationRideSummaryDto;
        this.$planState = planState;
        this.$selected = selected;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReservationLoadCoroutine(this.$scope, this.$loading, this.$error, this.$app, this.$organization, this.$summary, this.$planState, this.$selected, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance per call keeps each start independent of earlier continuations.
        ReservationLoadCoroutine reservationLoadCoroutine = (ReservationLoadCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reservationLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(obj);
        // Loading is set and the old error cleared before the loader is built. The loader gets the
        // same loading and error holders, so it starts with the error holder empty rather than
        // holding a value from a previous attempt.
        ReservationManagementScreen.setBooleanState(this.$loading, true);
        this.$error.setValue(null);
        // The two nulls and 3 are fixed arguments to W5.x_2.w, and the loader's last argument is
        // null.
        W5.x_2.w(this.$scope, null, null, new SeatPlanLoader(this.$app, this.$organization, this.$summary, this.$planState, this.$selected, this.$error, this.$loading, null), 3);
        return Unit.INSTANCE;
    }
}
