/*
 * Click handler that sends one fare-workshop request about a route revision: kind 0 publishes it
 * and any other kind clones it. Both paths pass the same scope, busy, error and result states,
 * application and token to FareComposables.launchFareWorkshopAction, together with the request
 * built here, and the handler returns Unit once that call returns.
 */
package app.ui2;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.FareWorkshopActionRequest;
import cz.valrator.kontrola.data.RouteFareRevisionDto;
import kotlin.jvm.functions.Function0;
import runtime.MutableState;

public final class RouteRevisionAction implements Function0 {

    /**
     * 0 selects publishing; every other value selects cloning.
     */
    public final int kind;
    public final RouteFareRevisionDto revision;
    public final CoroutineScope scope;
    public final MutableState busyState;
    public final MutableState errorState;
    public final M131Application application;
    public final String token;
    public final MutableState resultState;

    public RouteRevisionAction(RouteFareRevisionDto revision, CoroutineScope scope, MutableState busyState, MutableState errorState, M131Application application, String token, MutableState resultState, int kind) {
        this.kind = kind;
        this.revision = revision;
        this.scope = scope;
        this.busyState = busyState;
        this.errorState = errorState;
        this.application = application;
        this.token = token;
        this.resultState = resultState;
    }

    @Override // Function0
    public final Object invoke() {
        int kind = this.kind;
        MutableState errorState = this.errorState;
        MutableState busyState = this.busyState;
        CoroutineScope scope = this.scope;
        switch (kind) {
            case 0:
                RouteFareRevisionDto revision = this.revision;
                // Publishing sends the revision's edit version, boxed as a Long, along with its
                // id, while cloning below sends only the id; every other request field stays null.
                FareComposables.launchFareWorkshopAction(scope, busyState, errorState, this.application, this.token, this.resultState, new FareWorkshopActionRequest("publish_route_revision", null, null, null, revision.getId(), null, null, null, null, null, Long.valueOf(revision.getEditVersion()), null, null, null, null, null, null));
                return Unit.INSTANCE;
            default:
                // Reached for every kind except 0, so a kind of 1, 2 or -1 all clone the revision.
                FareComposables.launchFareWorkshopAction(scope, busyState, errorState, this.application, this.token, this.resultState, new FareWorkshopActionRequest("clone_route_revision", null, null, null, this.revision.getId(), null, null, null, null, null, null, null, null, null, null, null, null));
                return Unit.INSTANCE;
        }
    }
}
