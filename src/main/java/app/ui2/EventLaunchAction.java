/*
 * Handles a launch request in three steps: it sets a shared flag to true, clears the planner
 * holder, and starts a PublicRecurringOccurrencesLoader through W5.x_2.w on the captured scope.
 * The loader receives the same V_2 holders this action keeps, including the flag and planner, so
 * both sides read and write shared state.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.PublicCatalogEventDto;
import cz.valrator.kontrola.data.PublicRecurringServiceDto;

import java.time.LocalDate;

// Sets the flag state, resets the planner state and launches the occurrences loader.
public final class EventLaunchAction implements M5.a_2 {
    public final v0.V_2 stateFlag;
    public final M131Application application;
    /**
     * Only forwarded: it becomes the catalog event argument of the loader.
     */
    public final PublicCatalogEventDto secretName;
    public final PublicRecurringServiceDto serviceId;
    public final v0.V_2 counter;
    public final v0.V_2 items;
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Nothing in this class branches on it; it is only forwarded to the loader.
     */
    public final int switchIndex;

    public final v0.V_2 appState;
    public final v0.V_2 planner;
    public final LocalDate startDate;
    public final LocalDate endDate;

    public EventLaunchAction(
            int switchIndex, kotlinx.coroutines.CoroutineScope scope, v0.V_2 stateFlag, v0.V_2 planner, M131Application application, PublicCatalogEventDto secretName, PublicRecurringServiceDto serviceId, LocalDate startDate, LocalDate endDate, v0.V_2 appState, v0.V_2 counter, v0.V_2 items) {
        this.switchIndex = switchIndex;
        this.scope = scope;
        this.stateFlag = stateFlag;
        this.planner = planner;
        this.application = application;
        this.secretName = secretName;
        this.serviceId = serviceId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.appState = appState;
        this.counter = counter;
        this.items = items;
    }

    @Override
    public final Object a() {
        M131Application app = this.application;
        PublicCatalogEventDto catalogEvent = this.secretName;
        int flags = TicketScreens.defaultFlags;
        v0.V_2 flagState = this.stateFlag;
        Boolean bool = Boolean.TRUE;
        // The flag is set and the planner cleared before the loader is created, so both already
        // hold these values when the loader receives them.
        flagState.setValue(bool);
        planner.setValue(null);
        // Passes the occurrences loader together with the scope, two null arguments and 3.
        W5.x_2.w(
                scope,
                null,
                null,
                new PublicRecurringOccurrencesLoader(
                        app, catalogEvent, serviceId, startDate, endDate, switchIndex, appState, counter, items, planner, flagState, null),
                3);
        return y5.p_2.a;
    }
}
