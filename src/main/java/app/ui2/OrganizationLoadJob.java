/*
 * Coroutine body that resets a save form's error holders and then starts the organization save.
 * create copies every captured value into a new instance bound to the given continuation. invoke
 * builds such a copy and runs invokeSuspend on it at once, so each run starts from the captured
 * values. invokeSuspend clears the fare, route, seat and quote errors, then hands the organization
 * and all holders to RegularLineEditor.startSave when the organization is not null.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;

public final class OrganizationLoadJob extends E5.j_2 implements M5.e {
    public final OrganizationEntity organization;
    public final v0.V_2 fareError;
    public final v0.V_2 routeError;
    public final v0.V_2 seatError;
    public final v0.V_2 quoteError;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 loadingState;
    public final M131Application application;
    public final String organizationId;
    public final String organizationName;
    public final v0.V_2 fareSelection;
    public final v0.V_2 fareSeats;

    public OrganizationLoadJob(OrganizationEntity organization, v0.V_2 fareError, v0.V_2 routeError, v0.V_2 seatError, v0.V_2 quoteError, kotlinx.coroutines.CoroutineScope scope, v0.V_2 loadingState, M131Application application, String organizationId, String organizationName, v0.V_2 fareSelection, v0.V_2 fareSeats, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.organization = organization;
        this.fareError = fareError;
        this.routeError = routeError;
        this.seatError = seatError;
        this.quoteError = quoteError;
        this.scope = scope;
        this.loadingState = loadingState;
        this.application = application;
        this.organizationId = organizationId;
        this.organizationName = organizationName;
        this.fareSelection = fareSelection;
        this.fareSeats = fareSeats;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Argument order must match the constructor exactly: seven parameters share the v0.V_2
        // type, and a swap among them would still compile.
        return new OrganizationLoadJob(this.organization, this.fareError, this.routeError, this.seatError, this.quoteError, this.scope, this.loadingState, this.application, this.organizationId, this.organizationName, this.fareSelection, this.fareSeats, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((OrganizationLoadJob)create((kotlinx.coroutines.CoroutineScope)coroutineScope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object obj = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(object);
        // static read kept only for its class-initialisation side effect
        int initMarker = RegularLineEditor.initMarker;
        // The errors are cleared before startSave runs, so any message it sets is not wiped
        // afterwards. They are cleared even when the organization is null and nothing is started.
        this.fareError.setValue(null);
        this.routeError.setValue(null);
        this.seatError.setValue(null);
        this.quoteError.setValue(null);
        OrganizationEntity organization = this.organization;
        if (organization != null) {
            // startSave takes the holders in a different order from the fields here: seatError
            // fourth, routeError eighth, fareError eleventh and quoteError last.
            RegularLineEditor.startSave(organization, this.scope, this.loadingState, this.seatError, this.application, this.organizationId, this.organizationName, this.routeError, this.fareSelection, this.fareSeats, this.fareError, this.quoteError);
        }
        return y5.p_2.a;
    }
}
