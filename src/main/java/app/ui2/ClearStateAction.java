/*
 * Handles one dismiss step for a reservation screen by walking a fixed priority list of states and
 * clearing only the first one that is set. Repeated calls therefore remove the states one by one,
 * and the fallback action runs once none of them is set. The constructor captures every state
 * object together with the organization, the launcher, the coroutine scope and the application;
 * a() reads the states through getValue and writes them through setValue. Clearing the selected
 * name or the payment state also clears secondaryState and calls
 * ReservationManagementScreen.startSegmentEvent. Clearing the trip state cancels pending
 * controller work and switches the tab back to RESERVATIONS.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.CustomerRiskAlertDto;
import cz.valrator.kontrola.data.ManagedReservationDto;
import cz.valrator.kontrola.data.OrganizationEntity;
import cz.valrator.kontrola.data.ReservationEventSummaryDto;
import cz.valrator.kontrola.data.ReservationReminderBatchDto;
import cz.valrator.kontrola.data.ReservationRideSummaryDto;

public final class ClearStateAction
implements M5.a_2 {
    /**
     * Runs only when every checked state is empty; it is the last possible step of a().
     */
    public final M5.a_2 fallbackAction;
    /**
     * Holds a String despite its name. A non-null value is the first thing a() clears.
     */
    public final v0.V_2 pendingFlag;
    public final v0.V_2 selectedName;
    /**
     * a() never reads this state; it only clears it together with selectedName or paymentState.
     */
    public final v0.V_2 secondaryState;
    public final OrganizationEntity organization;
    /**
     * Passed to both startSegmentEvent calls; its cancelPending is called only when the trip state
     * is cleared.
     */
    public final PublicGalleryJobLauncher controller;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 tripState;
    public final v0.V_2 ticketState;
    public final v0.V_2 rideState;
    public final v0.V_2 rideListState;
    /**
     * Receives true through ReservationManagementScreen.writeFlag when the trip is cleared, and is
     * also passed to startSegmentEvent.
     */
    public final v0.V_2 eventState;
    public final v0.V_2 applicationState;
    public final M131Application application;
    public final v0.V_2 reservationState;
    public final v0.V_2 contextState;
    public final String contextName;
    public final v0.V_2 managedReservationState;
    public final v0.V_2 paymentState;
    public final v0.V_2 rideSummaryState;
    public final v0.V_2 selectedRideState;
    public final v0.V_2 pendingRideState;
    /**
     * Must always hold a Boolean and never null, because a() calls booleanValue on it and would
     * throw NullPointerException.
     */
    public final v0.V_2 loadingFlag;
    public final v0.V_2 reminderBatchState;
    public final v0.V_2 filterState;
    public final v0.V_2 riskAlertState;
    public final v0.V_2 segmentState;
    /**
     * Cleared together with dismissTargetState in a single step.
     */
    public final v0.V_2 dismissFlag;
    public final v0.V_2 dismissTargetState;
    /**
     * Set to ReservationTab.RESERVATIONS when the trip state is cleared.
     */
    public final v0.V_2 tabState;

    /**
     * Stores the given references; a() later writes to these same state objects.
     */
    public ClearStateAction(M5.a_2 fallbackAction, v0.V_2 pendingFlag, v0.V_2 selectedName, v0.V_2 secondaryState, OrganizationEntity organization, PublicGalleryJobLauncher controller, kotlinx.coroutines.CoroutineScope scope, v0.V_2 tripState, v0.V_2 ticketState, v0.V_2 rideState, v0.V_2 rideListState, v0.V_2 eventState, v0.V_2 applicationState, M131Application application, v0.V_2 reservationState, v0.V_2 contextState, String contextName, v0.V_2 managedReservationState, v0.V_2 paymentState, v0.V_2 rideSummaryState, v0.V_2 selectedRideState, v0.V_2 pendingRideState, v0.V_2 loadingFlag, v0.V_2 reminderBatchState, v0.V_2 filterState, v0.V_2 riskAlertState, v0.V_2 segmentState, v0.V_2 dismissFlag, v0.V_2 dismissTargetState, v0.V_2 tabState) {
        this.fallbackAction = fallbackAction;
        this.pendingFlag = pendingFlag;
        this.selectedName = selectedName;
        this.secondaryState = secondaryState;
        this.organization = organization;
        this.controller = controller;
        this.scope = scope;
        this.tripState = tripState;
        this.ticketState = ticketState;
        this.rideState = rideState;
        this.rideListState = rideListState;
        this.eventState = eventState;
        this.applicationState = applicationState;
        this.application = application;
        this.reservationState = reservationState;
        this.contextState = contextState;
        this.contextName = contextName;
        this.managedReservationState = managedReservationState;
        this.paymentState = paymentState;
        this.rideSummaryState = rideSummaryState;
        this.selectedRideState = selectedRideState;
        this.pendingRideState = pendingRideState;
        this.loadingFlag = loadingFlag;
        this.reminderBatchState = reminderBatchState;
        this.filterState = filterState;
        this.riskAlertState = riskAlertState;
        this.segmentState = segmentState;
        this.dismissFlag = dismissFlag;
        this.dismissTargetState = dismissTargetState;
        this.tabState = tabState;
    }

    // Clears the first state that is set, in priority order; runs fallbackAction when none is set.
    @Override
    public final Object a() {
        // Priority order: pendingFlag, selectedName, paymentState, rideSummaryState,
        // selectedRideState, pendingRideState, loadingFlag, reminderBatchState, filterState,
        // riskAlertState, segmentState, dismissFlag, managedReservationState, tripState. For
        // example, with rideSummaryState and reminderBatchState both set, the first call clears
        // only rideSummaryState and the second call clears reminderBatchState.
        v0.V_2 pendingFlag = this.pendingFlag;
        if (((String)pendingFlag.getValue()) != null) {
            pendingFlag.setValue(null);
        } else {
            // These locals feed both startSegmentEvent calls and are reused by the managed
            // reservation and trip branches near the end.
            v0.V_2 selectedName = this.selectedName;
            String name = (String)selectedName.getValue();
            v0.V_2 tripState = this.tripState;
            v0.V_2 ticketState = this.ticketState;
            v0.V_2 rideState = this.rideState;
            v0.V_2 rideListState = this.rideListState;
            v0.V_2 secondaryState = this.secondaryState;
            OrganizationEntity organization = this.organization;
            PublicGalleryJobLauncher controller = this.controller;
            kotlinx.coroutines.CoroutineScope scope = this.scope;
            v0.V_2 eventState = this.eventState;
            v0.V_2 applicationState = this.applicationState;
            M131Application application = this.application;
            v0.V_2 reservationState = this.reservationState;
            v0.V_2 contextState = this.contextState;
            String contextName = this.contextName;
            v0.V_2 managedReservationState = this.managedReservationState;
            // The selected name and secondaryState are cleared together, then startSegmentEvent is
            // called with false as its last argument. The payment branch below repeats exactly
            // these steps.
            if (name != null) {
                selectedName.setValue(null);
                secondaryState.setValue(null);
                ReservationManagementScreen.startSegmentEvent(organization, controller, scope, tripState, ticketState, rideState, rideListState, eventState, applicationState, application, reservationState, contextState, contextName, managedReservationState, false);
            } else {
                v0.V_2 paymentState = this.paymentState;
                if (((String)paymentState.getValue()) != null) {
                    paymentState.setValue(null);
                    secondaryState.setValue(null);
                    ReservationManagementScreen.startSegmentEvent(organization, controller, scope, tripState, ticketState, rideState, rideListState, eventState, applicationState, application, reservationState, contextState, contextName, managedReservationState, false);
                } else {
                    v0.V_2 rideSummaryState = this.rideSummaryState;
                    if (((ReservationRideSummaryDto)rideSummaryState.getValue()) != null) {
                        rideSummaryState.setValue(null);
                    } else {
                        v0.V_2 selectedRideState = this.selectedRideState;
                        if (((ReservationRideSummaryDto)selectedRideState.getValue()) != null) {
                            selectedRideState.setValue(null);
                        } else {
                            v0.V_2 pendingRideState = this.pendingRideState;
                            if (((ReservationRideSummaryDto)pendingRideState.getValue()) != null) {
                                pendingRideState.setValue(null);
                            } else {
                                v0.V_2 loadingFlag = this.loadingFlag;
                                // When true, the loading flag is reset to FALSE rather than null,
                                // which keeps the booleanValue check above valid on the next call.
                                if (((Boolean)loadingFlag.getValue()).booleanValue()) {
                                    loadingFlag.setValue(Boolean.FALSE);
                                } else {
                                    v0.V_2 reminderBatchState = this.reminderBatchState;
                                    if (((ReservationReminderBatchDto)reminderBatchState.getValue()) != null) {
                                        reminderBatchState.setValue(null);
                                    } else {
                                        v0.V_2 filterState = this.filterState;
                                        if (((PendingReminder)filterState.getValue()) != null) {
                                            filterState.setValue(null);
                                        } else {
                                            v0.V_2 riskAlertState = this.riskAlertState;
                                            if (((CustomerRiskAlertDto)riskAlertState.getValue()) != null) {
                                                riskAlertState.setValue(null);
                                            } else {
                                                v0.V_2 segmentState = this.segmentState;
                                                if (((PendingReservationAction)segmentState.getValue()) != null) {
                                                    segmentState.setValue(null);
                                                } else {
                                                    v0.V_2 dismissFlag = this.dismissFlag;
                                                    // A true dismissFlag is reset to FALSE and
                                                    // dismissTargetState is cleared in the same call, so
                                                    // both change together.
                                                    if (((Boolean)dismissFlag.getValue()).booleanValue()) {
                                                        dismissFlag.setValue(Boolean.FALSE);
                                                        this.dismissTargetState.setValue(null);
                                                    } else if ((ManagedReservationDto)managedReservationState.getValue() != null) {
                                                        managedReservationState.setValue(null);
                                                    } else if ((ReservationEventSummaryDto)tripState.getValue() != null) {
                                                        // Leaving the trip: pending controller work is
                                                        // cancelled first, then writeFlag stores true into
                                                        // eventState, and then the trip, reservation and
                                                        // managed reservation states are cleared.
                                                        controller.cancelPending();
                                                        ReservationManagementScreen.writeFlag(eventState, true);
                                                        tripState.setValue(null);
                                                        reservationState.setValue(null);
                                                        managedReservationState.setValue(null);
                                                        // The tab goes back to RESERVATIONS after the trip
                                                        // is cleared.
                                                        v0.V_2 tabState = this.tabState;
                                                        ReservationTab reservationTab = ReservationTab.RESERVATIONS;
                                                        tabState.setValue(reservationTab);
                                                    } else {
                                                        // Reached only when every state above is null or
                                                        // false.
                                                        this.fallbackAction.a();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The result is the same whichever branch ran, including the fallback.
        return y5.p_2.a;
    }
}
